/*
 * Opens url by starting an ACTION_VIEW intent for it from the given activity.
 */
package com.baidu.homework.router;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class PageRouter {
    public static void open(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
