package com.syronix.airclass.live.plugin.lcs.__zi;

import org.json.JSONObject;

/**
 * An LCS signal consumer. The dispatcher hands it each signal whose cmd is in getRegisterCode(),
 * with getMessageModel() set to that signal's model.
 */
public abstract class zbort_2 {
    private LcsMessageModel messageModel;

    public abstract int[] getRegisterCode();

    /**
     * True to have the signal queued on the main thread rather than consumed at once.
     */
    public abstract boolean shouldDelay(int cmd);

    public abstract void consumeMessage(int cmd, JSONObject jsonObject);

    public LcsMessageModel getMessageModel() {
        return messageModel;
    }

    public void setMessageModel(LcsMessageModel messageModel) {
        this.messageModel = messageModel;
    }
}
