/*
 * Subscription progress for a stream: not subscribed, subscribed, then subscribed with the first
 * frame received.
 */
package com.syronix.player.rtc.model;

import com.meituan.robust.ChangeQuickRedirect;

// 订阅状态
public enum  SubscribeState {
    // 未订阅
    UNSUBSCRIBE,
    // 订阅成功
    SUBSCRIBED,
    // 订阅成功，第一帧到达
    SUBSCRIBED_FIRST_FRAME;

    public static ChangeQuickRedirect changeQuickRedirect;
}
