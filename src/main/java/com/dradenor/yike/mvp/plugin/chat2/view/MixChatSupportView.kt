/*
 * Inflates a chat container layout, attaches it to the given parent at full size, and places chat
 * views added later inside it.
 */
package com.dradenor.yike.mvp.plugin.chat2.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.baidu.homework.R

class MixChatSupportView(container: ViewGroup) : IChatView {
    // Layout resource of the chat container
    private val chatContainer = LayoutInflater.from(container.context).inflate(R.layout.chat_container, null, false) as ViewGroup

    init {
        // The layout is inflated without a root, so it must be attached here with explicit
        // full-size params.
        container.addView(chatContainer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun addChatView(view: View) {
        // Each added view gets FrameLayout params that fill the whole container.
        chatContainer.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun release() {

    }
}
