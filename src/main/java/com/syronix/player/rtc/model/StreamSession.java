/*
 * Bundles the engine objects for one published or played stream: its URLs, the audio/video source
 * and input stream, and a preview or video renderer, each paired with a SurfaceHolder callback and
 * a chosen resolution.
 */
package com.syronix.player.rtc.model;

import android.view.SurfaceHolder;

import com.dradenor.zms.engine_stream.StreamAVSource;
import com.dradenor.zms.engine_stream.StreamVideoRender;
import com.dradenor.zms.engine_stream.ZmsEngineInputStream;
import com.dradenor.zms.engine_stream.ZmsEnginePreview;

public class StreamSession {
    public boolean publish;
    public String sessionId;
    public String[] urls = new String[0];

    public StreamAVSource avSource;
    public ZmsEngineInputStream inputStream;

    public ZmsEnginePreview preview;
    public SurfaceHolder.Callback previewCallback;

    public StreamVideoRender videoRender;
    public SurfaceHolder.Callback renderCallback;

    public RtcResolution resolution;

    /**
     * urls is stored exactly as passed, so passing null replaces the empty default array; the
     * one-argument constructor passes an empty array.
     */
    public StreamSession(boolean publish, String[] urls) {
        this.publish = publish;
        this.urls = urls;
    }

    public StreamSession(boolean publish) {
        this(publish, new String[0]);
    }
}
