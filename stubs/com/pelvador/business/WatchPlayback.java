/*
 * Stand-in for the live SDK's replay watcher (com.pelvador.business.WatchPlayback). It keeps the
 * webinar it is given; no recording is played here: starting reports an error through the player
 * callback, and comment requests go to WebinarInfoRemoteDataSource, whose requests fail.
 */
package com.pelvador.business;

import android.content.Context;
import android.view.SurfaceView;

import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.WebinarInfoRemoteDataSource;
import com.pelvador.player.Constants;
import com.pelvador.player.VHPlayerListener;

import java.util.ArrayList;
import java.util.List;

public class WatchPlayback {

    /** Error code of a start or a comment here: replay is not available. */
    private static final int ERROR_NOT_AVAILABLE = 20002;

    private final VHPlayerListener callback;
    private WebinarInfo webinarInfo;
    private int useDoc;
    private int useBoard;

    private WatchPlayback(Builder builder) {
        callback = builder.callback;
    }

    public void setWebinarInfo(WebinarInfo webinarInfo) {
        this.webinarInfo = webinarInfo;
        useDoc = webinarInfo.use_doc;
        useBoard = webinarInfo.use_white_board;
    }

    /** Whether a webinar has been given to play. */
    public boolean isAvaliable() {
        return webinarInfo != null;
    }

    public String getNotice() {
        return webinarInfo == null || webinarInfo.notice == null ? null : webinarInfo.notice.content;
    }

    public List<String> getQualities() {
        return webinarInfo == null || webinarInfo.qualities == null ? new ArrayList<String>() : webinarInfo.qualities;
    }

    public String getOriginalUrl() {
        return webinarInfo == null ? null : webinarInfo.video;
    }

    public void requestCommentHistory(String webinarId, int limit, int pos, ChatServer.ChatRecordCallback chatRecordCallback) {
        String joinId = webinarInfo == null ? "" : webinarInfo.join_id;
        WebinarInfoRemoteDataSource.getInstance().getCommentHistory(joinId, webinarId, String.valueOf(limit),
                String.valueOf(pos), chatRecordCallback);
    }

    public void sendComment(String msg, RequestCallback requestCallback) {
        requestCallback.onError(ERROR_NOT_AVAILABLE, "comments are not available here");
    }

    public void start() {
        if (callback != null) {
            callback.onError(ERROR_NOT_AVAILABLE, 0, "replay is not available here");
        }
    }

    public void stop() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void destory() {
    }

    public void seekTo(long position) {
    }

    public boolean isPlaying() {
        return false;
    }

    public Constants.State getPlayerState() {
        return Constants.State.IDLE;
    }

    public long getDuration() {
        return 0;
    }

    public long getCurrentPosition() {
        return 0;
    }

    public void setDefinition(String definition) {
    }

    public void setScaleType(int scaleType) {
    }

    /** Sets the play speed; answers 0 because nothing is playing to speed up. */
    public int setSpeed(float speed) {
        return 0;
    }

    public boolean isUseDoc() {
        return useDoc == 1;
    }

    public void setIsUseDoc(int useDoc) {
        this.useDoc = useDoc;
    }

    public boolean isUseBoard() {
        return useBoard == 1;
    }

    public void setIsUseBoard(int useBoard) {
        this.useBoard = useBoard;
    }

    public interface DocumentEventCallback {

        void onEvent(String key, List<MessageServer.MsgInfo> list);

        void onEvent(MessageServer.MsgInfo msg);
    }

    public static class Builder {

        private VHPlayerListener callback;

        public Builder context(Context context) {
            return this;
        }

        public Builder surfaceView(SurfaceView surfaceView) {
            return this;
        }

        public Builder callback(VHPlayerListener callback) {
            this.callback = callback;
            return this;
        }

        /** Document events come from the room's messages, which do not arrive here. */
        public Builder docCallback(DocumentEventCallback docCallback) {
            return this;
        }

        public WatchPlayback build() {
            return new WatchPlayback(this);
        }
    }
}
