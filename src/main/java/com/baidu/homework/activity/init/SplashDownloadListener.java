/*
 * Callbacks through which the ad image loader reports the start of a download, success with the
 * bitmap and ad data, or failure by image url.
 */
package com.baidu.homework.activity.init;

import android.graphics.Bitmap;

import com.baidu.homework.common.net.model.v1.AdxAdExchange;

public interface SplashDownloadListener {
    void onDownloadSuccess(final Bitmap bitmap, final AdxAdExchange.ListItem adInfo);

    void onDownloadStart(final AdxAdExchange.ListItem adInfo);

    void onDownloadError(String url);
}
