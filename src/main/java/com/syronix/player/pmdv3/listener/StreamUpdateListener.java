/*
 * Callback receiving an integer state and stream id per update.
 */
package com.syronix.player.pmdv3.listener;

public interface StreamUpdateListener {
    void onStreamUpdate(int state, String streamId);
}
