/*
 * Stand-in for the live SDK's replay player (com.pelvador.vod.VHVodPlayer). No recording is fetched
 * here: loading or starting one reports an error through the listener, and it stays idle at 0.
 */
package com.pelvador.vod;

import android.content.Context;
import android.view.SurfaceView;

import com.pelvador.player.Constants;
import com.pelvador.player.VHPlayerListener;

public class VHVodPlayer {

    /** Error code of a load or start here: replay is not available. */
    private static final int ERROR_NOT_AVAILABLE = -1;

    private VHPlayerListener listener;

    public VHVodPlayer(Context context) {
    }

    public void setListener(VHPlayerListener listener) {
        this.listener = listener;
    }

    public void setDrawMode(int drawMode) {
    }

    public void setDisplay(SurfaceView surfaceView) {
    }

    public void init(String recordId, String accessToken) {
        notAvailable();
    }

    public void start() {
        notAvailable();
    }

    public void stop() {
    }

    public void release() {
    }

    public void seekto(long position) {
    }

    public Constants.State getState() {
        return Constants.State.IDLE;
    }

    public boolean isPlaying() {
        return false;
    }

    public long getPosition() {
        return 0;
    }

    public long getDuration() {
        return 0;
    }

    private void notAvailable() {
        if (listener != null) {
            listener.onError(ERROR_NOT_AVAILABLE, 0, "replay is not available here");
        }
    }
}
