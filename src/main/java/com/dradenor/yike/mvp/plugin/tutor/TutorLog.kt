/*
 * Shared logger for tutor code, named "tutor" and always enabled.
 */
package com.dradenor.yike.mvp.plugin.tutor

import com.syronix.common.logger.Logger

object TutorLog {
    val l = Logger("tutor", true)
}
