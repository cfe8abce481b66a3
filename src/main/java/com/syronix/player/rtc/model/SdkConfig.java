/*
 * Mutable holder of the settings for one RTC session: credentials, user and room identity,
 * orientation and transport flags, media encoding parameters, feature switches and timing values.
 * Every field is public and there are no setters, so callers assign values directly. Only isTest,
 * isAutoPlay and mediaConfig have non-default starting values. toString lists most fields for
 * logging, and the nested MediaConfig supplies the default video parameters.
 */
package com.syronix.player.rtc.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SdkConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String appId;
    public String token;
    public String userId;
    public String userName;
    /**
     * Starts as true; isAutoPlay is the only other flag that also starts true.
     */
    public boolean isTest = true;
    public String roomId;

    public String roomName;

    public boolean isPortrait;
    public boolean isRtmp;
    /**
     * Filled from defaults(), which gives 320x240 at 15 frames per second with bitrate 150000
     * unless PatchProxy returns the object instead.
     */
    public MediaConfig mediaConfig = MediaConfig.defaults();

    public boolean isDebug = false;

    public boolean isLowLatency = false;
    public boolean isAutoPlay = true;// 是否自动拉流播放

    public String teacherId;
    public long liveRoomId;
    public int dohSwitchMode;
    public int dohSwitch;

    public String urlJsonString;
    public String definitionConfigString;

    public boolean definitionGray = false;

    public int publishNewAdd = 0;

    public boolean rtcUseArcLog = false;

    public long timeoutMillis;

    public long createTime;

    public long lastUpdateTime;

    @Override
    public String toString() {
        // When PatchProxy handles the call, its string is returned in place of the field dump
        // below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26270, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Leaves out isDebug, isLowLatency, isAutoPlay, timeoutMillis, createTime and
        // lastUpdateTime, and prints publishNewAdd under the label puclishNewAdd.
        return "SdkConfig{" +
                "appId='" + appId + '\'' +
                ", token='" + token + '\'' +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", isTest=" + isTest +
                ", roomId='" + roomId + '\'' +
                ", roomName='" + roomName + '\'' +
                ", isPortrait=" + isPortrait +
                ", isRtmp=" + isRtmp +
                ", teacherId='" + teacherId + '\'' +
                ", liveRoomId=" + liveRoomId +
                ", dohSwitchMode=" + dohSwitchMode +
                ", dohSwitch=" + dohSwitch +
                ", mediaConfig=" + mediaConfig +
                ", urlJsonString=" + urlJsonString +
                ", definitionConfigString=" + definitionConfigString +
                ", definitionGray=" + definitionGray +
                ", rtcUseArcLog=" + rtcUseArcLog +
                ", puclishNewAdd=" + publishNewAdd +
                '}';
    }

    /**
     * Video encoding parameters; a directly constructed instance has all four fields at zero, and
     * only defaults() sets them.
     */
    public static class MediaConfig {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int width, height, bitrate, frameRate;

        public static MediaConfig defaults() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 26271, new Class[0], MediaConfig.class);
            if (result.isSupported) {
                return (MediaConfig) result.result;
            }
            // A new instance is built on every call that PatchProxy does not handle, so configs
            // using this path do not share one object.
            MediaConfig config = new MediaConfig();
            config.bitrate = 150000;
            config.frameRate = 15;
            config.width = 320;
            config.height = 240;
            return config;
        }
    }
}
