/*
 * Runs the splash ad flow. start records the start time, asks SplashAdLoader for an ad and posts a
 * five-second timeout. The loader reports back through SplashDownloadListener: onDownloadStart
 * shows the ad container, skip button and countdown and posts a five-second auto-hide, while
 * onDownloadSuccess puts the bitmap in place and removes the timeout. Skip, timeout, auto-hide,
 * download error and ad click all end in notifyJump, which forwards to the jump callback only
 * once. release cancels loading, timers and posted tasks and drops the activity, callback and root
 * view.
 */
package com.baidu.homework.activity.init;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.homework.R;
import com.baidu.homework.activity.init.ad.AdTrackUtil;
import com.baidu.homework.common.login.LoginManager;
import com.baidu.homework.common.net.model.v1.AdxAdExchange;
import com.baidu.homework.livecommon.event.StatisticsReporter;
import com.baidu.homework.livecommon.preference.LiveCommonPreference;
import com.baidu.homework.livecommon.util.LivePreferenceUtils;
import com.baidu.homework.livecommon.util.SplashSwitch;
import com.baidu.homework.router.PageRouter;
import com.syronix.airclass.ClassroomService;
import com.syronix.common.logger.Logger;
import com.syronix.service.locator.ServiceLocator;
import com.syronix.splash.SplashStatus;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SplashProcessor implements SplashDownloadListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Logger logger = new Logger("splash",true);
    /**
     * Static, so it outlives this instance; set in jumpToAd when the user follows an ad, and never
     * reset in this class.
     */
    public static boolean jumped=false;
    private Activity activity;
    /**
     * Set to null by release; the download callbacks check it so that results arriving after
     * release are ignored.
     */
    private SplashAdLoader adRequester;
    private Handler mainHandler;
    private SplashJumpCallback jumpCallback;

    private SplashImageHelper imageHelper;
    private ViewGroup rootView;
    /**
     * elapsedRealtime at start(); used as the base for elapsedTime logging and for the delivery
     * time in the ad reports.
     */
    private long startTime;
    /**
     * Set when the ad container appears; both ad reports measure from it.
     */
    private long showTime;
    private FrameLayout splashContainer;
    private TextView skipText;
    private ImageView splashImage;
    private View bottomLayout;
    private View clickArea;
    /**
     * Stays true until notifyJump first runs, so that only one of the racing paths (timeout, skip,
     * auto-hide, error, click) reaches the callback.
     */
    private boolean callbackPending = true;
    /**
     * Set only in onDownloadSuccess; onSplashClick uses it to choose between opening the ad and
     * only reporting the click.
     */
    private boolean imageLoaded = false;

    public SplashProcessor(Activity activity, SplashJumpCallback callback, ViewGroup rootView) {
        this.activity = activity;
        this.jumpCallback = callback;
        this.rootView = rootView;
        // The loader gets this object as its listener, but loading begins only in start().
        adRequester = new SplashAdLoader(activity, this);
        mainHandler = new Handler(Looper.getMainLooper());
        imageHelper = new SplashImageHelper(rootView);
        // The default picture stays visible until onDownloadSuccess hides it behind the ad bitmap.
        imageHelper.setRandomSplashSrc();
    }

    public void start() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 982, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        // Loading starts before the timeout is posted; if neither a skip press nor a successful
        // download removes the timeout within 5000 ms, timeoutRunnable ends the splash.
        adRequester.load();
        //请求超时不执行，直接跳过闪屏
        mainHandler.postDelayed(timeoutRunnable, 5 * 1000);
    }

    public void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 983, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (adRequester != null) {
            adRequester.cancel();
            adRequester = null;
        }
        if (mainHandler != null) {
            // Passing null removes every runnable still pending on this handler, including the
            // timeout, the auto-hide and any delayed ad jump.
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
        // The field is never set to null, and CountDownTimer allows cancel even when it was never
        // started.
        skipCountDown.cancel();
        activity = null;
        jumpCallback = null;
        rootView = null;
        try {
            if (imageHelper!=null){
                imageHelper =null;
            }
        } catch (Exception e) {
            logger.e("SplashProcessor", "release exception ");
        }
    }

    @Override
    public void onDownloadStart(final AdxAdExchange.ListItem adInfo) {
        if (PatchProxy.proxy(new Object[]{adInfo}, this, changeQuickRedirect, false, 984, new Class[]{AdxAdExchange.ListItem.class}, Void.TYPE).isSupported) {
            return;
        }
        logger.e("SplashProcessor", "onDownloadStart，url = " + adInfo.img + ",time = " + elapsedTime());
        // Calls that arrive after release find these fields null and return.
        if (rootView == null || adRequester == null) {
            return;
        }

        imageLoaded = false;
        // Set to 1 while an ad is on screen; onDownloadError sets it back to 0.
        SplashStatus.adState = 1;
        final View skipLayout = rootView.findViewById(R.id.splash_skip);
        splashContainer = rootView.findViewById(R.id.splash_container);
        splashImage = rootView.findViewById(R.id.splash_ad_image);
        bottomLayout = rootView.findViewById(R.id.splash_bottom);
        clickArea = rootView.findViewById(R.id.splash_click_area);
        View withAdTag = rootView.findViewById(R.id.splash_ad_tag);

        withAdTag.setVisibility(View.VISIBLE);
        skipLayout.setVisibility(View.VISIBLE);
        splashContainer.setVisibility(View.VISIBLE);
        // The countdown only updates the skip label; the five-second hideRunnable below is what
        // actually ends the display.
        skipCountDown.start();

        skipLayout.setOnClickListener(v -> onJumpButtonClick(v));
        clickArea.setOnClickListener(v -> onAdClicked(adInfo, v));
        //闪屏时间5s，倒计时结束自动跳过
        mainHandler.postDelayed(hideRunnable, 5 * 1000);
        //跳过按钮展示埋点
        StatisticsReporter.report(SplashEvents.skipShow);

        //曝光展示上报
        showTime = SystemClock.elapsedRealtime();
        // Exposure report. If getLoadTime returns 1800 while startTime is 1000 and showTime is
        // 1850, the values sent are 800 for __DELIVER_TIME__ and 50 for __REALDELIVER_TIME__.
        AdTrackUtil.report(adInfo.rdposturl,
                "__DELIVER_TIME__", String.valueOf(adRequester.getLoadTime() - startTime),
                "__REALDELIVER_TIME__", String.valueOf(showTime - adRequester.getLoadTime()));
    }

    private void onJumpButtonClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 993, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        logger.e("SplashProcessor", "jumpBtn click，移除cancelRun, time = " + elapsedTime());
        StatisticsReporter.report(SplashEvents.skipClick);
        if (mainHandler != null) {
            // Removing the timeout stops it from later reporting requestTimeout and calling
            // release; notifyJump on its own would already block a second jump.
            mainHandler.removeCallbacks(timeoutRunnable);
        }
        notifyJump(null, false);
    }

    private void onAdClicked(final AdxAdExchange.ListItem adInfo, View view) {
        if (PatchProxy.proxy(new Object[]{adInfo, view}, this, changeQuickRedirect, false, 992, new Class[]{AdxAdExchange.ListItem.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        onSplashClick(adInfo);
    }

    /**
     * Posted by start; cancels loading, ends the splash without the image-failure flag, reports
     * the timeout and releases everything.
     */
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 997, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            logger.e("SplashProcessor", "cancelNetRun，time = " + elapsedTime());

            if (adRequester != null) {
                adRequester.cancel();
            }

            notifyJump(null, false);
            StatisticsReporter.report(SplashEvents.requestTimeout);
            // Runs after notifyJump because release sets jumpCallback to null.
            release();
        }
    };

    /**
     * Posted by onDownloadStart to end the display after five seconds; an ad click removes it.
     */
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 998, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            logger.e("SplashProcessor", "hideImageRun，自动隐藏， time = " + elapsedTime());
            notifyJump(null, false);
            StatisticsReporter.report(SplashEvents.autoSkip);
        }
    };

    @Override
    public void onDownloadError(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 985, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        logger.e("SplashProcessor", "onDownloadError: " + url + "，time = " + elapsedTime());
        SplashStatus.adState = 0;
        // Passing true sets isSkipSplash, which tells the callback that the image failed and the
        // splash should be skipped.
        notifyJump(null, true);
    }

    @Override
    public void onDownloadSuccess(Bitmap bitmap, AdxAdExchange.ListItem adInfo) {
        if (PatchProxy.proxy(new Object[]{bitmap, adInfo}, this, changeQuickRedirect, false, 986, new Class[]{Bitmap.class, AdxAdExchange.ListItem.class}, Void.TYPE).isSupported) {
            return;
        }
        logger.e("SplashProcessor", "onDownloadSuccess, 移除cancelRun, url = "
                + (adInfo == null ? "" : adInfo.img) + ",time = " + elapsedTime());

        // splashImage is assigned only in onDownloadStart, so a success with no earlier start, or
        // one that arrives after release, is dropped here.
        if (splashImage == null || adInfo == null || adRequester == null) {
            return;
        }

        imageLoaded = true;
        // Once the image is in place, only the five-second hideRunnable ends the display.
        mainHandler.removeCallbacks(timeoutRunnable);
        splashImage.setImageBitmap(bitmap);
        if (imageHelper != null) {
            imageHelper.hideSplashImage();
        }


        StatisticsReporter.report(SplashEvents.realShow);
        // __CTDP_TIME__ is the time from showing the container to setting the bitmap; for example,
        // shown at 1850 and set at 2100 gives 250.
        AdTrackUtil.report(adInfo.creativedisplayurl,
                "__DELIVER_TIME__", String.valueOf(adRequester.getLoadTime() - startTime),
                "__REALDELIVER_TIME__", String.valueOf(showTime - adRequester.getLoadTime()),
                "__CTDP_TIME__", String.valueOf(SystemClock.elapsedRealtime() - showTime));
    }

    private void onSplashClick(final AdxAdExchange.ListItem adInfo) {
        if (PatchProxy.proxy(new Object[]{adInfo}, this, changeQuickRedirect, false, 987, new Class[]{AdxAdExchange.ListItem.class}, Void.TYPE).isSupported) {
            return;
        }
        if (SplashSwitch.isClickDisabled()) {
            return;
        }
        // A click on an ad whose adurl is empty does nothing more, and the display keeps running.
        if (imageLoaded) {
            logger.e("SplashProcessor", "splash click，移除hideRun，time = " + elapsedTime());
            if (TextUtils.isEmpty(adInfo.adurl)) {
                return;
            }
            mainHandler.removeCallbacks(hideRunnable);

            StatisticsReporter.report(SplashEvents.click);
            //已登录时不延迟跳转
            int delayTime = LoginManager.getInstance().isLogin() ? 0 : 1500;
            // The lambda is the JumpAction. When the callback's owner calls doJump with its finish
            // callback, the ad page opens after delayTime and that finish callback runs once
            // jumpToAd has opened it.
            notifyJump(callback -> jumpAfterDelay(adInfo, delayTime, callback), false);
        } else {
            logger.e("SplashProcessor", "splash click, 图片未加载完成, 只进行点击上报");
            // Before the bitmap arrives, a click is only counted through the third-party click
            // url, and the splash keeps running.
            AdTrackUtil.report(adInfo.thirdclickurl);
        }
    }

    private void jumpAfterDelay(final AdxAdExchange.ListItem adInfo, int delayTime,
            final JumpFinishCallback jumpFinishCallback) {
        if (PatchProxy.proxy(new Object[]{adInfo, delayTime, jumpFinishCallback}, this, changeQuickRedirect, false, 990, new Class[]{AdxAdExchange.ListItem.class, Integer.TYPE, JumpFinishCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // Posted on mainHandler, so jumpToAd runs on the main thread after the delay.
        mainHandler.postDelayed(() -> jumpToAd(adInfo, jumpFinishCallback), delayTime);
    }

    private void jumpToAd(AdxAdExchange.ListItem adInfo, final JumpFinishCallback finishCallback) {

        if (PatchProxy.proxy(new Object[]{adInfo, finishCallback}, this, changeQuickRedirect, false, 991, new Class[]{AdxAdExchange.ListItem.class, JumpFinishCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        jumped=true;
        // Stores the ad's handlescheme under the other-app jump preference before routing to the
        // ad.
        LivePreferenceUtils.setPreference(LiveCommonPreference.KEY_IMP_JUMP_OTHER_APP_SWITCH, adInfo.handlescheme);
        try {
            // The service lookup is guarded so that a failure there is printed and does not stop
            // the jump.
            ClassroomService classroomService = ServiceLocator.getService(ClassroomService.class);
            if (classroomService!=null){
                classroomService.setSplashJumped(true);
            }
        } catch (Exception e) {
           e.printStackTrace();
        }

        PageRouter.open(activity, adInfo.adurl);
        //点击上报
        AdTrackUtil.report(adInfo.thirdclickurl);

        // Runs after the page is opened and the click is reported, so the owner continues only
        // once both are done.
        if (finishCallback != null) {
            finishCallback.onJumpFinish();
        }
    }

    private void notifyJump(JumpAction action, boolean imgLoadFail) {
        if (PatchProxy.proxy(new Object[]{action, imgLoadFail ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 988, new Class[]{JumpAction.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        //保证只进入首页一次
        if (callbackPending) {
            if (jumpCallback != null) {
                jumpCallback.onJumpReady(action, imgLoadFail);
            }
            // Cleared even when jumpCallback is null (after release), so every later path stays
            // silent.
            callbackPending = false;
        }
    }

    /**
     * Ticks every 1000 ms over 6000 ms. The first tick comes right after start with just under
     * 6000 ms left, for example 5999, which integer division shows as 跳过 5s.
     */
    private CountDownTimer skipCountDown = new CountDownTimer(6000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (PatchProxy.proxy(new Object[]{millisUntilFinished}, this, changeQuickRedirect, false, 996, new Class[]{long.class}, Void.TYPE).isSupported) {
                return;
            }
            if (rootView == null) {
                return;
            }
            // Looked up once, on the first tick, from the same splash_skip view that takes skip
            // clicks.
            if (skipText == null) {
                skipText = rootView.findViewById(R.id.splash_skip);
            }
            skipText.setText("跳过 " + millisUntilFinished / 1000 + "s");

        }

        @Override
        public void onFinish() {
        }
    };

    /**
     * Milliseconds since start(), cast to int; used only in log lines.
     */
    private int elapsedTime() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 989, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        return (int) (SystemClock.elapsedRealtime() - startTime);
    }

    /**
     * Work that the callback owner runs to perform an ad jump; every path except an ad click
     * passes null.
     */
    public interface JumpAction {
        void doJump(JumpFinishCallback finishCallback);
    }

    /**
     * Called by jumpToAd after it has opened the ad page and sent the click report.
     */
    public interface JumpFinishCallback {
        void onJumpFinish();
    }
}
