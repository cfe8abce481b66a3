package com.baidu.homework.livecommon.event;

import android.util.Log;

public class StatisticsReporter {
    public static final String TAG = "statistics";

    /**
     * Logs the event's id and name.
     */
    public static void report(StatisticsEvent event) {
        Log.i(TAG, event.id + " " + event.name);
    }
}
