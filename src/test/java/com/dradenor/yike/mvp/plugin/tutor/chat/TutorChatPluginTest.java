/*
 * Tests under Robolectric the chat views built inside a host FrameLayout. MixChatSupportView adds
 * a full-height FrameLayout as the host's first child and places each chat view in it at full
 * width. TutorChatPlugin turns dispatched payloads that carry sendContent into TextViews on the
 * main looper and logs their id. It also keeps the message list hidden until the drawer opens.
 */
package com.dradenor.yike.mvp.plugin.tutor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dradenor.yike.mvp.plugin.chat2.view.MixChatSupportView;
import com.syronix.airclass.live.plugin.lcs.LcsDispatcher;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TutorChatPluginTest {
    /**
     * A new container for each test, since JUnit builds a fresh instance for every test method.
     */
    private final FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());

    @Test
    public void chatContainerFillsItsContainerAndEachAddedView() {
        MixChatSupportView chat = new MixChatSupportView(container);
        View message = new View(container.getContext());
        chat.addChatView(message);
        ViewGroup chatContainer = (ViewGroup) container.getChildAt(0);
        assertTrue(chatContainer instanceof FrameLayout);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, chatContainer.getLayoutParams().height);
        assertEquals(chatContainer, message.getParent());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, message.getLayoutParams().width);
    }

    @Test
    public void tutorSignalShowsInTheChat() throws Exception {
        LcsDispatcher dispatcher = new LcsDispatcher();
        TutorChatPlugin plugin = new TutorChatPlugin(container, dispatcher);
        // Messages sit in the first child of the chat container, which is itself the host's first
        // child.
        ViewGroup messages = (ViewGroup) ((ViewGroup) container.getChildAt(0)).getChildAt(0);

        dispatcher.dispatch(83210, 42, new JSONObject("{\"sendContent\": \"同学你好\"}"));
        dispatcher.dispatch(83210, 43, new JSONObject("{\"other\": 1}"));
        dispatcher.dispatch(83211, 44, new JSONObject("{\"sendContent\": \"not mine\"}"));
        // None of the dispatches shows yet: the plugin posts its additions to the main looper,
        // which Robolectric keeps paused until idle runs them.
        assertEquals(0, messages.getChildCount());
        shadowOf(Looper.getMainLooper()).idle();
        // Only id 42 is shown: 43 has no sendContent, and 44 comes under 83211 instead of 83210.
        assertEquals(1, messages.getChildCount());
        assertEquals("同学你好", ((TextView) messages.getChildAt(0)).getText().toString());
        assertTrue(ShadowLog.getLogsForTag("tutor").stream().anyMatch(log -> log.msg.contains("消息Id：42")));

        assertEquals(View.GONE, messages.getVisibility());
        plugin.openChatDrawer(true);
        assertEquals(View.VISIBLE, messages.getVisibility());
        plugin.debugMessage(new JSONObject("{\"sendContent\": \"debug\"}"));
        // Unlike dispatched payloads, debugMessage is expected to add its row at once, without
        // idling the looper, after the first message.
        assertEquals("debug", ((TextView) messages.getChildAt(1)).getText().toString());
    }
}
