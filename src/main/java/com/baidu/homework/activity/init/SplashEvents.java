/*
 * Fixed statistics events for the splash screen, each pairing a readable label with an event code.
 * SplashProcessor passes several of them to StatisticsReporter at points in the splash flow, such
 * as display, skip and timeout.
 */
package com.baidu.homework.activity.init;

import com.baidu.homework.livecommon.event.StatisticsEvent;

public class SplashEvents {
    public static StatisticsEvent pageLoadShow = new StatisticsEvent(
            "一课_APP_直播课app闪屏_闪屏页面加载展现",
            "YK_N326_1_1");

    public static StatisticsEvent realShow = new StatisticsEvent(
            "一课_APP_直播课app闪屏_闪屏页面_真实展现",
            "YK_N326_1_3");

    public static StatisticsEvent click = new StatisticsEvent(
            "一课_APP_直播课app闪屏_闪屏页面_点击",
            "YK_N326_1_2");

    public static StatisticsEvent skipShow = new StatisticsEvent(
            "一课_APP_直播课app闪屏_跳过按钮_展现",
            "YK_N326_2_1");

    public static StatisticsEvent skipClick = new StatisticsEvent(
            "一课_APP_直播课app闪屏_跳过按钮_点击",
            "YK_N326_2_2");

    /**
     * Reported when the five-second display timer ends the splash without a click; a press on the
     * skip button reports skipClick instead.
     */
    public static StatisticsEvent autoSkip = new StatisticsEvent(
            "一课_APP_直播课app闪屏_跳过按钮_自动跳过",
            "YK_N326_2_5");

    /**
     * Reported when the five-second start timer fires before it has been removed by a successful
     * download or a skip press.
     */
    public static StatisticsEvent requestTimeout = new StatisticsEvent(
            "一课_APP_直播课app闪屏_请求超时失败_展现",
            "YK_N326_3_1");


}
