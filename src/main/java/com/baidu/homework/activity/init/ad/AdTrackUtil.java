package com.baidu.homework.activity.init.ad;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends ad tracking requests off the main thread.
 */
public class AdTrackUtil {
    /**
     * Puts each value in place of the macro before it in url, then requests it. An empty url is
     * skipped.
     */
    public static void report(String url, String... macrosAndValues) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        for (int i = 0; i + 1 < macrosAndValues.length; i += 2) {
            url = url.replace(macrosAndValues[i], macrosAndValues[i + 1]);
        }
        final String request = url;
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(request).openConnection();
                connection.getResponseCode();
                connection.disconnect();
            } catch (IOException e) {
                Log.w("AdTrackUtil", "report failed: " + request, e);
            }
        }, "ad-track").start();
    }
}
