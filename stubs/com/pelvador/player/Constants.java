/*
 * Stand-in for the live SDK's player constants (com.pelvador.player.Constants).
 */
package com.pelvador.player;

public class Constants {

    /** States a player reports through VHPlayerListener.onStateChanged. */
    public enum State {
        IDLE, BUFFER, START, STOP, END
    }
}
