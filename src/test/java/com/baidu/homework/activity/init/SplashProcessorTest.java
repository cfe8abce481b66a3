/*
 * Robolectric tests of SplashProcessor against a local ad server on port(). Each test builds the
 * processor with a callback that records isSkipSplash for every hand-back and runs the action,
 * which sets left once it completes. The tests cover skip, the 5 s timeout while the list is held
 * back, empty lists and failed images, clicks before and after the image, the logged-in click and
 * ignored clicks. Several also move the main looper's clock on to show that no second hand-back
 * follows.
 */
package com.baidu.homework.activity.init;

import static com.baidu.homework.activity.init.SplashStartTest.port;
import static com.baidu.homework.activity.init.SplashStartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.homework.R;
import com.baidu.homework.common.login.LoginManager;
import com.baidu.homework.common.net.model.v1.AdxAdExchange;
import com.baidu.homework.livecommon.event.StatisticsReporter;
import com.baidu.homework.livecommon.preference.LiveCommonPreference;
import com.baidu.homework.livecommon.util.LivePreferenceUtils;
import com.syronix.airclass.ClassroomService;
import com.syronix.airclass.ClassroomServiceImpl;
import com.syronix.service.locator.ServiceLocator;
import com.syronix.splash.SplashStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import adserver.AdServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class SplashProcessorTest {
    private final List<Boolean> jumps = new ArrayList<>();
    private Activity activity;
    private ViewGroup root;
    private AdServerStandIn server;
    private boolean left;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.activity_splash, null);
        server = new AdServerStandIn(port());
    }

    @After
    public void tearDown() {
        // Opens the gate in case a test closed it, so a held list request can end before the
        // server stops.
        server.listGate.countDown();
        server.stop();
        // Resets the login that loggedInClickOpensTheAdAtOnce turns on, so the next test starts
        // logged out.
        LoginManager.getInstance().setLogin(false);
    }

    /** Records each hand-back's isSkipSplash, and runs its action as the launcher does. */
    private SplashProcessor processor() {
        return new SplashProcessor(activity, (action, isSkipSplash) -> {
            jumps.add(isSkipSplash);
            if (action != null) {
                // left becomes true only if the action calls this completion callback, which the
                // click test asserts.
                action.doJump(() -> left = true);
            }
        }, root);
    }

    private void idleFor(long millis) {
        // Advances the main looper's fake clock by millis and runs every task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private boolean reported(String eventId) {
        // Matches by prefix because StatisticsReporter writes the id first, then a space and the
        // name.
        return ShadowLog.getLogsForTag(StatisticsReporter.TAG).stream().anyMatch(log -> log.msg.startsWith(eventId));
    }

    private AdxAdExchange.ListItem ad(String adurl) {
        AdxAdExchange.ListItem ad = new AdxAdExchange.ListItem();
        ad.adurl = adurl;
        // The click tracker points at the local server so the tests can see its request arrive in
        // server.tracked.
        ad.thirdclickurl = "http://127.0.0.1:" + port() + "/track/click";
        // Set to 1 so the click test can find it stored under KEY_IMP_JUMP_OTHER_APP_SWITCH after
        // the ad opens.
        ad.handlescheme = 1;
        return ad;
    }

    @Test
    public void skipLeavesAtOnceAndOnlyOnce() throws Exception {
        processor().start();
        View skip = root.findViewById(R.id.splash_skip);
        waitFor(() -> skip.getVisibility() == View.VISIBLE);
        skip.performClick();
        // The hand-back is expected synchronously inside performClick, with isSkipSplash false.
        assertEquals(Collections.singletonList(false), jumps);
        assertTrue(reported("YK_N326_2_2"));
        // Moving the clock 6 s, past the 5 s limit, shows that no second hand-back follows the
        // skip.
        idleFor(6000);
        assertEquals(1, jumps.size());
    }

    @Test
    public void noAnswerIn5sLeavesAndReportsTheTimeout() {
        // A fresh, closed gate holds the list request, so the processor never gets an answer.
        server.listGate = new CountDownLatch(1);
        processor().start();
        // At 4999 ms nothing has been handed back yet; the next millisecond reaches the 5 s limit
        // and must produce exactly one hand-back.
        idleFor(4999);
        assertTrue(jumps.isEmpty());
        idleFor(1);
        assertEquals(Collections.singletonList(false), jumps);
        assertTrue(reported("YK_N326_3_1"));
    }

    @Test
    public void emptyListOrFailedImageLeavesWithSkipSplash() throws Exception {
        // Two cases: a list with no ads, and an ad whose image fails to load, so an ad is chosen
        // but its download errors.
        for (String list : new String[]{"{\"list\": []}", "{\"list\": [{\"img\": \"{server}/img/none.png\"}]}"}) {
            File file = File.createTempFile("ads", ".json");
            Files.write(file.toPath(), list.getBytes());
            // Each case restarts the server with its list file on the same port that the
            // processor's list URL names.
            server.stop();
            server = new AdServerStandIn(port(), file);
            jumps.clear();
            processor().start();
            waitFor(() -> !jumps.isEmpty());
            // Unlike skip and timeout, these failures hand back with isSkipSplash true, and
            // adState must end at 0 even in the second case, where an ad was chosen.
            assertEquals(Collections.singletonList(true), jumps);
            assertEquals(0, SplashStatus.adState);
        }
    }

    @Test
    public void clickBeforeTheImageOnlyReportsAndAfterItOpensTheAdIn1500ms() throws Exception {
        SplashProcessor processor = processor();
        AdxAdExchange.ListItem ad = ad("https://ad.example/landing");
        // Calls the listener methods directly, without the network, to put the processor in its
        // state before the image arrives.
        processor.onDownloadStart(ad);
        View clickArea = root.findViewById(R.id.splash_click_area);
        clickArea.performClick();
        waitFor(() -> server.tracked.contains("/track/click"));
        // Before the image arrives, a click only sends the click tracker and does not hand back.
        assertTrue(jumps.isEmpty());

        processor.onDownloadSuccess(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), ad);
        clickArea.performClick();
        // After the image, the hand-back comes at once with isSkipSplash false, but the landing
        // page opens only when the clock reaches 1500 ms, as the next two steps check.
        assertEquals(Collections.singletonList(false), jumps);
        idleFor(1499);
        assertNull(shadowOf(activity).getNextStartedActivity());
        idleFor(1);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(ad.adurl, opened.getDataString());
        assertTrue(left);
        assertEquals(1, LivePreferenceUtils.getIntPreference(LiveCommonPreference.KEY_IMP_JUMP_OTHER_APP_SWITCH));
        assertTrue(((ClassroomServiceImpl) ServiceLocator.getService(ClassroomService.class)).isSplashJumped());
        waitFor(() -> server.tracked.size() == 2);
        idleFor(6000);
        assertEquals(1, jumps.size());
    }

    @Test
    public void loggedInClickOpensTheAdAtOnce() {
        LoginManager.getInstance().setLogin(true);
        SplashProcessor processor = processor();
        AdxAdExchange.ListItem ad = ad("https://ad.example/landing");
        processor.onDownloadStart(ad);
        processor.onDownloadSuccess(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), ad);
        root.findViewById(R.id.splash_click_area).performClick();
        // When logged in there is no 1500 ms wait; idleFor(0) only runs tasks that are already
        // due.
        idleFor(0);
        assertEquals(ad.adurl, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void clickIsIgnoredWhenDisabledOrWithoutLandingUrl() {
        for (String adurl : Arrays.asList("https://ad.example/landing", "")) {
            // The two cases are a landing URL with the click switch stored as 1, and an empty
            // landing URL with the switch at 0.
            LivePreferenceUtils.setPreference(LiveCommonPreference.KEY_SPLASH_CLICK_DISABLED, adurl.isEmpty() ? 0 : 1);
            jumps.clear();
            SplashProcessor processor = processor();
            AdxAdExchange.ListItem ad = ad(adurl);
            processor.onDownloadStart(ad);
            processor.onDownloadSuccess(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), ad);
            root.findViewById(R.id.splash_click_area).performClick();
            assertTrue(jumps.isEmpty());
            // The auto-hide still leaves, 5 s after the ad frame.
            idleFor(5000);
            assertEquals(Collections.singletonList(false), jumps);
            // Released before the next case, since both cases share jumps and the same root view.
            processor.release();
        }
        // Neither case may have started an activity, so no landing page was opened.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
