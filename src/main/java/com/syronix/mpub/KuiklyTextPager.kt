/*
 * Builds a Kuikly page that centres its content and shows one 14-point "kuikly" text.
 */
package com.syronix.mpub

import com.tencent.kuikly.core.base.ViewContainer
import com.tencent.kuikly.core.pager.Pager
import com.tencent.kuikly.core.views.Text

class KuiklyTextPager : Pager() {

    override fun body(): ViewContainer<*, *>.() -> Unit = {
            this.attr {
                allCenter()
            }
            Text {
                attr {
                    text("kuikly")
                    fontSize(14f)
                }
            }
        }
}
