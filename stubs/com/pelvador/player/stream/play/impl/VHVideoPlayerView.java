/*
 * Stand-in for the live SDK's video surface (com.pelvador.player.stream.play.impl.VHVideoPlayerView):
 * a plain view, since no video is decoded here.
 */
package com.pelvador.player.stream.play.impl;

import android.content.Context;
import android.view.View;

public class VHVideoPlayerView extends View {

    public VHVideoPlayerView(Context context) {
        super(context);
    }

    /** How the picture fits the view; nothing is drawn here. */
    public void setDrawMode(int drawMode) {
    }
}
