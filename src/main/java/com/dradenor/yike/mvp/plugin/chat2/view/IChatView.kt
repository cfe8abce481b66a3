/*
 * Host that accepts a view to show as chat content.
 */
package com.dradenor.yike.mvp.plugin.chat2.view

import android.view.View

interface IChatView {
    fun addChatView(view: View)
}
