/*
 * Stand-in for the live SDK's player callback (com.pelvador.player.VHPlayerListener).
 */
package com.pelvador.player;

public interface VHPlayerListener {

    void onStateChanged(Constants.State state);

    void onEvent(int eventCode, String msg);

    void onError(int errorCode, int extra, String msg);
}
