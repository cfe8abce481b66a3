/*
 * Pairs a stream identifier with its sound level as a float. streamId starts as an empty string
 * rather than null. toString prints both fields, labelling the id streamID, unless PatchProxy
 * supplies the string.
 */
package com.syronix.player.rtc.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SoundLevelBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String streamId = "";
    public float soundLevel;

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26272, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "SoundLevelBean{" +
                "streamID='" + streamId + '\'' +
                ", soundLevel=" + soundLevel +
                '}';
    }
}
