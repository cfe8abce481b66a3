/*
 * Routes each incoming signal to every registered consumer whose getRegisterCode contains its cmd,
 * in registration order. Each match gets a delivery that sets a fresh LcsMessageModel carrying the
 * message id and then calls consumeMessage. If the consumer's shouldDelay returns true, the
 * delivery is posted to the main looper; otherwise it runs on the dispatching thread.
 */
package com.syronix.airclass.live.plugin.lcs;

import android.os.Handler;
import android.os.Looper;

import com.syronix.airclass.live.plugin.lcs.__zi.LcsMessageModel;
import com.syronix.airclass.live.plugin.lcs.__zi.zbort_2;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the signals that the LCS connection receives to the consumers registered for their cmd.
 */
public class LcsDispatcher {
    private final List<zbort_2> consumers = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void register(zbort_2 consumer) {
        consumers.add(consumer);
    }

    public void dispatch(int cmd, long messageId, JSONObject json) {
        for (zbort_2 consumer : consumers) {
            if (!registersFor(consumer, cmd)) {
                continue;
            }
            // The model is set inside the delivery so that a delayed consumer sees this signal's
            // id when it consumes, not the id from a later dispatch.
            Runnable delivery = () -> {
                LcsMessageModel model = new LcsMessageModel();
                model.pmdv3 = messageId;
                consumer.setMessageModel(model);
                consumer.consumeMessage(cmd, json);
            };
            if (consumer.shouldDelay(cmd)) {
                mainHandler.post(delivery);
            } else {
                delivery.run();
            }
        }
    }

    private static boolean registersFor(zbort_2 consumer, int cmd) {
        for (int code : consumer.getRegisterCode()) {
            if (code == cmd) {
                return true;
            }
        }
        return false;
    }
}
