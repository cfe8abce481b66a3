/*
 * Interface for a component service that opens the chat drawer and feeds a JSON message in for
 * debugging.
 */
package com.dradenor.yike.mvp.plugin.tutor.chat;

import com.baidu.homework.livecommon.baseroom.component.service.zbort_2;

import org.json.JSONObject;

public interface ITutorChatComponentService extends zbort_2 {
    void openChatDrawer(boolean main);

    void debugMessage(JSONObject json);
}
