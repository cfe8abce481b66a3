package com.syronix.splash;

public class SplashStatus {
    /**
     * 1 once an ad is chosen, 0 after a load error.
     */
    public static int adState;
}
