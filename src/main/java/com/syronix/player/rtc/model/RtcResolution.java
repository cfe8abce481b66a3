/*
 * Resolution choices for RTC streams: three named levels plus an adaptive option.
 */
package com.syronix.player.rtc.model;

import com.meituan.robust.ChangeQuickRedirect;

public enum RtcResolution {
    RTC_SD,
    RTC_HD,
    RTC_FHD,
    /** 自适应 */
    RTC_AUTO;

    public static ChangeQuickRedirect changeQuickRedirect;
}
