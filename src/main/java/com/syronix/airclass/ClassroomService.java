package com.syronix.airclass;

public interface ClassroomService {
    /**
     * Told when the splash opened its ad.
     */
    void setSplashJumped(boolean jumped);
}
