/*
 * Stand-in for the live SDK's live-stream player (com.pelvador.lss.play.VHLivePlayer). No stream is
 * pulled here: starting reports an error through the listener, and nothing is ever playing.
 */
package com.pelvador.lss.play;

import com.pelvador.player.VHPlayerListener;
import com.pelvador.player.stream.play.impl.VHVideoPlayerView;

public class VHLivePlayer {

    /** Error code of a start here: live playback is not available. */
    private static final int ERROR_NOT_AVAILABLE = -1;

    private final VHPlayerListener listener;

    private VHLivePlayer(Builder builder) {
        listener = builder.listener;
    }

    public void start(String roomId, String accessToken) {
        if (listener != null) {
            listener.onError(ERROR_NOT_AVAILABLE, 0, "live playback is not available here");
        }
    }

    /** Whether a paused stream can go on: none is paused. */
    public boolean resumeAble() {
        return false;
    }

    public void resume() {
    }

    public void pause() {
    }

    public void stop() {
    }

    public void release() {
    }

    public boolean isPlaying() {
        return false;
    }

    public static class Builder {

        private VHPlayerListener listener;

        /** The view the picture would be drawn into. */
        public Builder videoPlayer(VHVideoPlayerView videoPlayer) {
            return this;
        }

        public Builder listener(VHPlayerListener listener) {
            this.listener = listener;
            return this;
        }

        public VHLivePlayer build() {
            return new VHLivePlayer(this);
        }
    }
}
