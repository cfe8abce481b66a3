package com.dradenor.yike.mvp.plugin.tutor.chat;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradenor.yike.mvp.plugin.chat2.view.MixChatSupportView;
import com.syronix.airclass.live.plugin.lcs.LcsDispatcher;

import org.json.JSONObject;

/**
 * The tutor's private chat in a live room: its messages come from the LCS signals that
 * TutorChatConsumer takes, and show in a list that stays hidden until the chat drawer opens.
 */
public class TutorChatPlugin implements ITutorChatComponentService {
    private final LinearLayout messageList;

    public TutorChatPlugin(ViewGroup container, LcsDispatcher dispatcher) {
        messageList = new LinearLayout(container.getContext());
        messageList.setOrientation(LinearLayout.VERTICAL);
        messageList.setVisibility(View.GONE);
        new MixChatSupportView(container).addChatView(messageList);
        dispatcher.register(new TutorChatConsumer(this));
    }

    public void onReceiveChatMessage(JSONObject json) {
        TextView message = new TextView(messageList.getContext());
        message.setText(json.optString("sendContent"));
        messageList.addView(message);
    }

    @Override
    public void openChatDrawer(boolean main) {
        messageList.setVisibility(View.VISIBLE);
    }

    @Override
    public void debugMessage(JSONObject json) {
        onReceiveChatMessage(json);
    }
}
