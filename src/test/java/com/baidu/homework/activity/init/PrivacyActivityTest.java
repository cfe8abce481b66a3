/*
 * Robolectric tests of PrivacyActivity started through createIntent with a URL and a title. The
 * first test checks the shown title, the loaded URL with a source query parameter added, and that
 * the back control finishes the page. The second checks that URLs already carrying that parameter,
 * or without a query, load unchanged.
 */
package com.baidu.homework.activity.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    private static Activity start(String url) {
        return Robolectric.buildActivity(PrivacyActivity.class,
                PrivacyActivity.createIntent(RuntimeEnvironment.getApplication(), url, "隐私政策")).setup().get();
    }

    private static String loaded(Activity page) {
        return shadowOf((WebView) page.findViewById(2131366894)).getLastLoadedUrl();
    }

    @Test
    public void showsTitleLoadsTaggedUrlAndBackCloses() {
        Activity page = start("https://example.com/privacy?a=1");
        TextView title = page.findViewById(2131366085);
        assertEquals("隐私政策", title.getText().toString());
        // The parameter is joined with & because the URL already has a query.
        assertEquals("https://example.com/privacy?a=1&na__zyb_source__=haokezaixian", loaded(page));

        ((ViewGroup) title.getParent()).getChildAt(0).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void urlThatNamesTheTagOrHasNoQueryIsLoadedUnchanged() {
        for (String url : new String[]{"https://example.com/p?na__zyb_source__=other", "mailto:someone@example.com"}) {
            assertEquals(url, loaded(start(url)));
        }
    }
}
