/*
 * End-to-end Robolectric test of the launcher against a local ad server. The list request is held
 * back at first to show the default image, then released. The test then checks the ad frame, the
 * tag, the skip text, the decoded ad image and the two tracking requests. It also checks that the
 * activity finishes 5 s after the ad frame, with the expected events logged. port and waitFor are
 * also used by SplashProcessorTest.
 */
package com.baidu.homework.activity.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.homework.R;
import com.baidu.homework.livecommon.event.StatisticsReporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import adserver.AdServerStandIn;

/**
 * The app's start under Robolectric, with the ad server stand-in serving two ads: prints what the
 * screen shows as the splash goes.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {

    @Test
    public void launcherShowsTheFirstAdThenLeaves() throws Exception {
        AdServerStandIn server = new AdServerStandIn(port());
        try {
            // A closed gate keeps the list unanswered, so the screen at start shows only the
            // default splash image.
            server.listGate = new CountDownLatch(1);
            Activity activity = Robolectric.buildActivity(InitActivity.class).setup().get();
            ImageView splash = activity.findViewById(R.id.splash_image);
            show("start", activity);
            assertEquals(R.drawable.splash_default, shadowOf(splash.getDrawable()).getCreatedFromResId());
            assertEquals(View.VISIBLE, splash.getVisibility());

            server.listGate.countDown();
            // waitFor runs posted callbacks without moving the clock, so the 5 s count has not
            // started to advance when the ad frame appears.
            waitFor(() -> splash.getVisibility() == View.GONE);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            show("ad, 1 s on", activity);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.splash_container).getVisibility());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.splash_ad_tag).getVisibility());
            assertEquals("跳过 5s", ((TextView) activity.findViewById(R.id.splash_skip)).getText().toString());
            assertTrue(((ImageView) activity.findViewById(R.id.splash_ad_image)).getDrawable() instanceof BitmapDrawable);

            waitFor(() -> server.tracked.size() == 2);
            System.out.println("[splash] tracking received: " + server.tracked);
            // Only the shape of each tracking URL is checked: every query field must be digits.
            assertTrue(server.tracked.stream().anyMatch(url -> url.matches("/track/rdpost\\?deliver=\\d+&real=\\d+")));
            assertTrue(server.tracked.stream().anyMatch(url -> url.matches("/track/display\\?deliver=\\d+&real=\\d+&ctdp=\\d+")));

            // Four more seconds brings the clock to 5 s after the ad frame, when the activity is
            // expected to be finishing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            show("5 s after the ad frame", activity);
            assertTrue(activity.isFinishing());
            for (String event : new String[]{"YK_N326_1_1", "YK_N326_2_1", "YK_N326_1_3", "YK_N326_2_5"}) {
                assertTrue(ShadowLog.getLogsForTag(StatisticsReporter.TAG).stream().anyMatch(log -> log.msg.startsWith(event)));
            }
        } finally {
            server.stop();
        }
    }

    static int port() {
        // Reads the port from the splash_ad_server resource, the same base that SplashAdLoader
        // requests, so the server listens where the app calls.
        return Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.splash_ad_server)).getPort();
    }

    /** Idles the main looper, without moving its clock, until condition holds or 5 s pass. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of a 10 ms sleep and an idle, about 5 s of real time; the sleeps let
        // worker threads progress, and idle() then runs what they posted.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition still does not hold after the last round.
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Builds one line naming the default image, the ad frame or ad image, the visible tag and skip
     * texts, and whether the activity is finishing.
     */
    private static void show(String moment, Activity activity) {
        StringBuilder screen = new StringBuilder("[splash] " + moment + ":");
        if (activity.findViewById(R.id.splash_image).getVisibility() == View.VISIBLE) {
            screen.append(" default image;");
        }
        if (activity.findViewById(R.id.splash_container).getVisibility() == View.VISIBLE) {
            boolean image = ((ImageView) activity.findViewById(R.id.splash_ad_image)).getDrawable() != null;
            // An ad frame with no drawable means the ad image has not arrived yet.
            screen.append(image ? " ad image;" : " ad frame;");
        }
        for (int id : new int[]{R.id.splash_ad_tag, R.id.splash_skip}) {
            TextView text = activity.findViewById(id);
            if (text.getVisibility() == View.VISIBLE) {
                screen.append(" \"").append(text.getText()).append("\";");
            }
        }
        System.out.println(screen.append(activity.isFinishing() ? " the splash leaves" : ""));
    }
}
