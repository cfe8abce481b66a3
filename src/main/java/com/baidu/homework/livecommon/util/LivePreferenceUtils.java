/*
 * Reads and writes ints in the application's private "live_common" preferences, fetched through
 * BaseApplication on every call. BaseApplication.onCreate must have run first. A missing key reads
 * as 0, and writes are applied asynchronously.
 */
package com.baidu.homework.livecommon.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.homework.base.BaseApplication;

/**
 * The app's SharedPreferences.
 */
public class LivePreferenceUtils {
    private static SharedPreferences preferences() {
        return BaseApplication.getApplication().getSharedPreferences("live_common", Context.MODE_PRIVATE);
    }

    public static void setPreference(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public static int getIntPreference(String key) {
        return preferences().getInt(key, 0);
    }
}
