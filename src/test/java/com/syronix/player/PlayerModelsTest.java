/*
 * Checks the defaults and toString text of the RTC model classes and how StreamSession keeps its
 * url array. It also checks that UnionRenderPreviewView holds a single full-size SurfaceView until
 * release removes it.
 */
package com.syronix.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.SurfaceView;
import android.view.ViewGroup;

import com.syronix.player.render.UnionRenderPreviewView;
import com.syronix.player.rtc.model.RtcMode;
import com.syronix.player.rtc.model.SdkConfig;
import com.syronix.player.rtc.model.SoundLevelBean;
import com.syronix.player.rtc.model.StreamSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerModelsTest {

    @Test
    public void rtcModels() {
        SdkConfig config = new SdkConfig();
        config.roomId = "r1";
        SdkConfig.MediaConfig media = config.mediaConfig;
        // A fresh SdkConfig's media settings default to 320 by 240 at 15 frames per second, with a
        // bitrate of 150000.
        assertEquals(320, media.width);
        assertEquals(240, media.height);
        assertEquals(15, media.frameRate);
        assertEquals(150000, media.bitrate);
        // Fields that were never set, such as appId and token, print as null inside the quotes.
        assertTrue(config.toString().startsWith("SdkConfig{appId='null', token='null'"));
        // isTest defaults to true and is printed just before the roomId set above.
        assertTrue(config.toString().contains(", isTest=true, roomId='r1', "));
        assertTrue(config.toString().contains(", dohSwitchMode=0, dohSwitch=0, "));
        assertEquals(1, RtcMode.RTC_LIVE.getModeNo());
        assertEquals(2, RtcMode.RTC_MEETING.getModeNo());

        SoundLevelBean level = new SoundLevelBean();
        level.streamId = "s1";
        level.soundLevel = 0.5f;
        // The text labels the streamId field as streamID.
        assertEquals("SoundLevelBean{streamID='s1', soundLevel=0.5}", level.toString());

        String[] urls = {"rtmp://a"};
        // assertSame shows the constructor keeps the given array itself, not a copy, while the
        // constructor that takes only the flag gives an empty array rather than null.
        assertSame(urls, new StreamSession(true, urls).urls);
        assertEquals(0, new StreamSession(false).urls.length);
    }

    @Test
    public void renderPreviewViewHoldsOneFillingSurfaceUntilReleased() {
        UnionRenderPreviewView preview = new UnionRenderPreviewView(RuntimeEnvironment.getApplication());
        // Asking for a new inner view adds exactly one SurfaceView that fills the preview on both
        // axes.
        SurfaceView surface = preview.getNewInnerView();
        assertEquals(1, preview.getChildCount());
        assertSame(surface, preview.getChildAt(0));
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, surface.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, surface.getLayoutParams().height);
        preview.release();
        assertEquals(0, preview.getChildCount());
    }
}
