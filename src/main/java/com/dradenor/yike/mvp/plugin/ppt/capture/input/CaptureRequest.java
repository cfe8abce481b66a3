/*
 * Declares the requester for taking a remote screenshot with a listener and extra string.
 */
package com.dradenor.yike.mvp.plugin.ppt.capture.input;

import com.syronix.player.p390.p390_2;
import com.dradenor.yike.mvp.plugin.plugin.base.BaseRequester;

public interface CaptureRequest extends BaseRequester {
    void takeRemoteScreenShot(String source, p390_2 listener, String extra);
}
