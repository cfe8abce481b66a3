/*
 * Stores the splash-jump flag in a volatile field; isSplashJumped reads the latest value set.
 */
package com.syronix.airclass;

public class ClassroomServiceImpl implements ClassroomService {
    private volatile boolean splashJumped;

    @Override
    public void setSplashJumped(boolean jumped) {
        splashJumped = jumped;
    }

    public boolean isSplashJumped() {
        return splashJumped;
    }
}
