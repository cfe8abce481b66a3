/*
 * Two RTC modes, live and meeting, each holding a fixed integer code (1 and 2) that getModeNo
 * returns.
 */
package com.syronix.player.rtc.model;

import com.meituan.robust.ChangeQuickRedirect;

public enum RtcMode {
    RTC_LIVE(1),
    RTC_MEETING(2);

    public static ChangeQuickRedirect changeQuickRedirect;
    private int modeNo;

    RtcMode(int modeNo) {
        this.modeNo = modeNo;
    }

    public int getModeNo() {
        return modeNo;
    }
}
