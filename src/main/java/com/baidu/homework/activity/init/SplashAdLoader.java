/*
 * Fetches the splash ad list on a worker thread, takes its first ad, then downloads and decodes
 * that ad's image, reporting each stage to a SplashDownloadListener. request runs the whole
 * sequence on that thread, and post relays every listener call to the main looper. cancel only
 * suppresses callbacks that have not yet run; the network work goes on. A failed or empty list
 * reports the list URL as the error. Once an ad is chosen, onDownloadStart comes first, then
 * either success or an error naming the image URL.
 */
package com.baidu.homework.activity.init;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.baidu.homework.R;
import com.baidu.homework.common.net.model.v1.AdxAdExchange;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks the ad server for the splash ads off the main thread and downloads the first one's image.
 * Every callback comes on the main thread, until cancel().
 */
public class SplashAdLoader {
    private final String listUrl;
    private final SplashDownloadListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by cancel and read inside runnables on the main looper; volatile so the write is seen
     * there.
     */
    private volatile boolean cancelled;
    /**
     * Written on the worker thread and read by getLoadTime from others; it stays 0 until a list
     * with an ad arrives.
     */
    private volatile long loadTime;

    public SplashAdLoader(Activity activity, SplashDownloadListener listener) {
        this.listUrl = activity.getString(R.string.splash_ad_server) + "splash/ads";
        this.listener = listener;
    }

    public void load() {
        new Thread(this::request, "splash-ad").start();
    }

    public void cancel() {
        cancelled = true;
    }

    /**
     * SystemClock.elapsedRealtime() when the ad list arrived with an ad.
     */
    public long getLoadTime() {
        return loadTime;
    }

    private void request() {
        AdxAdExchange.ListItem ad;
        try {
            // Network errors, a non-200 status and malformed JSON all land in the catch below and
            // report the list URL.
            AdxAdExchange exchange = AdxAdExchange.fromJson(new JSONObject(new String(fetch(listUrl), "UTF-8")));
            if (exchange.list.isEmpty()) {
                post(() -> listener.onDownloadError(listUrl));
                return;
            }
            ad = exchange.list.get(0);
        } catch (Exception e) {
            post(() -> listener.onDownloadError(listUrl));
            return;
        }
        // Stamped after the list and before the image fetch, so it marks when the list arrived,
        // not when the image arrived.
        loadTime = SystemClock.elapsedRealtime();
        post(() -> listener.onDownloadStart(ad));
        try {
            byte[] image = fetch(ad.img);
            // decodeByteArray returns null for bytes it cannot decode; the throw below sends that
            // case down the same error path as a failed fetch.
            Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
            if (bitmap == null) {
                throw new IOException("not an image");
            }
            post(() -> listener.onDownloadSuccess(bitmap, ad));
        } catch (Exception e) {
            post(() -> listener.onDownloadError(ad.img));
        }
    }

    private void post(Runnable callback) {
        mainHandler.post(() -> {
            if (!cancelled) {
                callback.run();
            }
        });
    }

    private static byte[] fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Any status but 200, such as 204 or 404, fails the fetch before the body is read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            return body.toByteArray();
        } finally {
            // Runs on every path, including the non-200 throw.
            connection.disconnect();
        }
    }
}
