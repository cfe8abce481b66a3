package com.baidu.homework.livecommon.preference;

/**
 * Keys of the app's stored preferences.
 */
public class LiveCommonPreference {
    /** The last splash ad's handlescheme. */
    public static final String KEY_IMP_JUMP_OTHER_APP_SWITCH = "KEY_IMP_JUMP_OTHER_APP_SWITCH";
    /** 1 when splash ad clicks are disabled. */
    public static final String KEY_SPLASH_CLICK_DISABLED = "KEY_SPLASH_CLICK_DISABLED";
}
