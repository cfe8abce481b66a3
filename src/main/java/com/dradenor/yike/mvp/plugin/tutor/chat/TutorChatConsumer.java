/*
 * Logs each message it receives for signal code 83210 with the message model's pmdv3 value. It
 * passes messages with a non-empty sendContent to the TutorChatPlugin given at construction.
 */
package com.dradenor.yike.mvp.plugin.tutor.chat;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.syronix.airclass.live.plugin.lcs.__zi.zbort_2;
import com.dradenor.yike.mvp.plugin.tutor.TutorLog;

import org.json.JSONObject;

public class TutorChatConsumer extends zbort_2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    private TutorChatPlugin mPresenter;

    public TutorChatConsumer(TutorChatPlugin presenter) {
        mPresenter = presenter;
    }

    // Private chat signal code
    private int[] mLcsCode = new int[]{
            83210
    };

    @Override
    public int[] getRegisterCode() {
        return mLcsCode;
    }

    @Override
    public boolean shouldDelay(int cmd) {
        // Answers true for every command, whatever its value.
        return true;
    }

    @Override
    public void consumeMessage(int cmd, JSONObject jsonObject) {
        // If a patch is active for this method, it handles the call and the body below is skipped.
        if (PatchProxy.proxy(new Object[]{cmd, jsonObject}, this, changeQuickRedirect, false, 50774, new Class[]{Integer.TYPE, JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        long pmdv3 = getMessageModel().pmdv3;
        TutorLog.INSTANCE.getL().e("assistant_receiveNewMessage", "私聊信令号：" + cmd + "，消息Id：" + pmdv3, jsonObject);
        try {
            // optString returns an empty string for a missing key, so messages without sendContent
            // are dropped.
            if (!TextUtils.isEmpty(jsonObject.optString("sendContent"))) {
                mPresenter.onReceiveChatMessage(jsonObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
