/*
 * Plain snapshot of stream quality metrics: size, bitrate, frame rate, packet loss, dropped, total
 * and key frame counts, network delay and CPU usage, with no methods.
 */
package com.syronix.player.rtc.model;

public class StreamStats{
    public int width;
    public int height;
    /**
     * 码率
     */
    public int bitrate;
    /**
     * 帧率
     */
    public float frameRate;
    /**
     * 丢包率
     */
    public double packetLoss;
    /**
     * 丢帧数
     */
    public int dropCount;
    /**
     * 帧数
     */
    public int frameCount;
    /**
     * 关键帧数
     */
    public int keyFrameCount;
    /**
     * 网络延迟
     */
    public double networkDelay;
    /**
     * CPU使用率
     */
    public double cpuUsage;
}
