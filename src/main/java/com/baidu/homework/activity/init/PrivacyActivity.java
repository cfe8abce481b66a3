/*
 * Shows a web page under a plain title in an activity without a system title bar. createIntent
 * packs the address and title as extras, onCreate reads them back and inflates the layout, and
 * loadWebPage fills the title, configures the WebView and loads the page. Before loading, a url
 * that lacks the na__zyb_source__ query parameter gets it appended with the value haokezaixian.
 * Each method first offers its call to PatchProxy and returns early, or with the proxied result,
 * when that call reports it as supported.
 */
package com.baidu.homework.activity.init;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.baidu.homework.R;
import com.baidu.homework.common.utils.TextUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Set;

public class PrivacyActivity  extends Activity {
    /**
     * Redirect object passed to every PatchProxy.proxy call in this class; whenever the proxy
     * reports a call as supported, the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read from the "url" extra in onCreate; loadWebPage may replace it with a copy that carries
     * the source parameter before loading it.
     */
    private String url;
    private String title;


    /**
     * Uses the same "url" and "title" keys that onCreate reads back; CLEAR_TOP closes any
     * activities above an existing instance of this activity in the task instead of stacking a new
     * one on top of them.
     */
    public static Intent createIntent(Context context, String url, String title) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, url, title}, null, changeQuickRedirect, true, 957, new Class[]{Context.class, String.class, String.class}, Intent.class);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 958, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Either extra may be absent and leave the field null; loadWebPage then skips the
        // parameter rewrite but still hands the value to loadUrl.
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        // Must come before setContentView, or the platform throws; the layout supplies its own
        // title view instead.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_privacy);
        // Runs after setContentView because it looks up the title and WebView by id.
        loadWebPage();
    }

    private void loadWebPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 959, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        TextView titleText = findViewById(R.id.privacy_title);
        titleText.setText(title);
        WebView webView = findViewById(R.id.privacy_webview);
        WebSettings webSetting = webView.getSettings();
        // Gives the WebView focus so fields inside the page can take keyboard input.
        webView.requestFocusFromTouch();
        webSetting.setJavaScriptEnabled(true);
        // Every load goes to the network, so the page is never served from an old cached copy.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Installing a client keeps link navigation inside this WebView instead of handing links
        // to another app; none of the overridden callbacks do anything here.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
            }

            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler,
                                           SslError error) {

            }
        });

        // The substring test skips parsing when the name appears anywhere in the url. Otherwise
        // the query names are matched exactly, and the pair is appended only when it is absent;
        // for example, a url ending in ?a=1 becomes one ending in
        // ?a=1&na__zyb_source__=haokezaixian.
        if (!TextUtil.isEmpty(url) && !url.contains("na__zyb_source__")) {
            try {
                String qbId = "haokezaixian";
                Uri uri = Uri.parse(url);
                // getQueryParameterNames throws UnsupportedOperationException for non-hierarchical
                // URIs such as mailto: forms; the catch below then keeps the url as it was.
                Set<String> keySet = uri.getQueryParameterNames();
                if (!keySet.isEmpty() && keySet.contains("na__zyb_source__")) {
                    //已经有na__zyb_source__参数，不动作
                } else {
                    //没有na__zyb_source__参数，添加na__zyb_source__=qbId
                    url = uri.buildUpon()
                            .appendQueryParameter("na__zyb_source__", qbId)
                            .build()
                            .toString();
                }
            } catch (Throwable th) {
                // Any failure while parsing or rebuilding leaves url unchanged, so the page still
                // loads without the parameter.
                th.printStackTrace();
            }
        }

        webView.loadUrl(url);
    }


    /**
     * Closes this activity; the View argument is not used.
     */
    public void onLeftButtonClicked(View v) {

        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 960, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        finish();
    }
}
