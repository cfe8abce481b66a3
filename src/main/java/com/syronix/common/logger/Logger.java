package com.syronix.common.logger;

import android.util.Log;

/**
 * Writes to android.util.Log under its name, and only when enabled.
 */
public class Logger {
    private final String name;
    private final boolean enabled;

    public Logger(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    /**
     * Logs "tag: msg" followed by each extra.
     */
    public void e(String tag, String msg, Object... extras) {
        if (!enabled) {
            return;
        }
        StringBuilder text = new StringBuilder(tag).append(": ").append(msg);
        for (Object extra : extras) {
            text.append(' ').append(extra);
        }
        Log.e(name, text.toString());
    }
}
