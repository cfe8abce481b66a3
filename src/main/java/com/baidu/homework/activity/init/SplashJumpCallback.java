package com.baidu.homework.activity.init;

/**
 * SplashProcessor delivers this at most once per instance.
 */
public interface SplashJumpCallback {
    /**
     * 闪屏可以跳转回调
     * @param action 跳转动作接口
     * @param isSkipSplash 是否跳过闪屏（图片下载失败时为true）
     */
    void onJumpReady(SplashProcessor.JumpAction action, boolean isSkipSplash);
}
