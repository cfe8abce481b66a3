/*
 * Launcher screen that inflates the splash layout, logs the page-load event and starts a
 * SplashProcessor on that root; the processor calls onJumpReady when the splash is done and is
 * released in onDestroy.
 */
package com.baidu.homework.activity.init;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.baidu.homework.R;
import com.baidu.homework.livecommon.event.StatisticsReporter;

/**
 * The launcher: shows the ad splash and leaves when it hands control back.
 */
public class InitActivity extends Activity implements SplashJumpCallback {
    private SplashProcessor splashProcessor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup root = (ViewGroup) getLayoutInflater().inflate(R.layout.activity_splash, null);
        setContentView(root);
        StatisticsReporter.report(SplashEvents.pageLoadShow);
        splashProcessor = new SplashProcessor(this, this, root);
        splashProcessor.start();
    }

    @Override
    public void onJumpReady(SplashProcessor.JumpAction action, boolean isSkipSplash) {
        if (action != null) {
            // finish is handed to the action as its completion callback, so in this branch the
            // activity stays open until the action calls it.
            action.doJump(this::finish);
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        splashProcessor.release();
        super.onDestroy();
    }
}
