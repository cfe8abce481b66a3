package com.baidu.homework.livecommon.util;

import com.baidu.homework.livecommon.preference.LiveCommonPreference;

public class SplashSwitch {
    /**
     * Clicks are allowed unless the stored switch is 1.
     */
    public static boolean isClickDisabled() {
        return LivePreferenceUtils.getIntPreference(LiveCommonPreference.KEY_SPLASH_CLICK_DISABLED) == 1;
    }
}
