/*
 * Live presenter that owns a lazily built VHLivePlayer and turns its state changes into PlayView
 * updates. start() shows any notice from Param and then calls startWatch(). Because startWatch()
 * can be overridden, subclasses can run their own steps before playback. Playback needs a room id
 * and an access token, which here come from WebinarInfo; without a room id startWatch() does
 * nothing. Device, orientation, survey and chat view requests are forwarded to WatchView.
 */
package com.zalbelia.homedoapp.business.livebroadcast.uilibs.watch;

import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.Param;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.chat.ChatContract;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.util.emoji.InputUser;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.data.Survey;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business_support.dlna.DMCControl;
import com.pelvador.business_support.dlna.DeviceDisplay;
import com.pelvador.lss.play.VHLivePlayer;
import com.pelvador.player.Constants;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.player.stream.play.impl.VHVideoPlayerView;

import org.fourthline.cling.android.AndroidUpnpService;
import org.json.JSONObject;

/**
 * 观看直播的 Presenter：驱动直播播放器，并处理聊天输入
 */
public class WatchSalePresenter implements WatchContract.LivePresenter, ChatContract.ChatPresenter {

    protected WatchContract.PlayView playView;
    protected ChatContract.ChatView chatView;
    protected WatchContract.WatchView watchView;
    protected Param param;
    protected WebinarInfo webinarInfo;

    private VHLivePlayer livePlayer;
    private VHVideoPlayerView videoPlayerView;
    /** 播放用的房间号与令牌 */
    protected String roomId;
    protected String accessToken;

    public WatchSalePresenter(WatchContract.PlayView playView, ChatContract.ChatView chatView,
                              WatchContract.WatchView watchView, Param param, WebinarInfo webinarInfo) {
        this.playView = playView;
        this.chatView = chatView;
        this.watchView = watchView;
        this.param = param;
        this.webinarInfo = webinarInfo;
        // A null WebinarInfo leaves both values null, so startWatch() returns early until a
        // subclass fills them in.
        if (webinarInfo != null) {
            roomId = webinarInfo.webinar_id;
            accessToken = webinarInfo.streamtoken;
        }
        // Registration with the views runs in this constructor, before any subclass constructor
        // body. chatView may be null, but playView and watchView are used without a check.
        this.playView.setPresenter(this);
        if (this.chatView != null) {
            this.chatView.setPresenter(this);
        }
        this.watchView.setPresenter(this);
    }

    @Override
    public void start() {
        if (param != null && !TextUtils.isEmpty(param.noticeContent)) {
            watchView.showNotice(param.noticeContent);
        }
        startWatch();
    }

    protected VHLivePlayer getLivePlayer() {
        // Built once per presenter on first use and reused afterwards, so onWatchBtnClick can
        // create it before any watch has started.
        if (livePlayer == null) {
            ViewGroup container = playView.getWatchLayout();
            videoPlayerView = new VHVideoPlayerView(watchView.getActivity());
            videoPlayerView.setDrawMode(1);
            // Without a container the video view is still created but is never attached to a
            // layout.
            if (container != null) {
                container.addView(videoPlayerView);
            }
            livePlayer = new VHLivePlayer.Builder().videoPlayer(videoPlayerView).listener(new LivePlayerListener()).build();
        }
        return livePlayer;
    }

    @Override
    public void onWatchBtnClick() {
        if (getLivePlayer().isPlaying()) {
            stopWatch();
        } else {
            startWatch();
        }
    }

    @Override
    public void startWatch() {
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        // The listener clears this loading state on START, STOP, END or an error.
        playView.showLoading(true);
        // A player that can resume continues its stream; otherwise it starts fresh with the room
        // id and token.
        if (getLivePlayer().resumeAble()) {
            getLivePlayer().resume();
        } else {
            getLivePlayer().start(roomId, accessToken);
        }
    }

    @Override
    public void stopWatch() {
        // Leaves the player alone if it was never built or is not playing, but the play picture is
        // reset in every case.
        if (livePlayer != null && livePlayer.isPlaying()) {
            livePlayer.stop();
        }
        playView.setPlayPicture(false);
    }

    @Override
    public void signIn(String signId) {
    }

    @Override
    public void submitSurvey(Survey survey, String questionId) {
    }

    @Override
    public void submitSurvey(String result) {
    }

    @Override
    public void onRaiseHand() {
    }

    @Override
    public void replyInvite(int type) {
    }

    @Override
    public void showDevices() {
        watchView.showDevices();
    }

    @Override
    public void dismissDevices() {
        watchView.dismissDevices();
    }

    @Override
    public DMCControl dlnaPost(DeviceDisplay deviceDisplay, AndroidUpnpService service) {
        return new DMCControl(deviceDisplay, service, null, webinarInfo);
    }

    @Override
    public int changeScreenOri() {
        return watchView.changeOrientation();
    }

    @Override
    public void sendChat(String text) {
        // A guest is sent to LoginActivity, which is started from the watch view's activity.
        if (!PelvadorSDK.isLogin()) {
            watchView.getActivity().startActivity(new Intent(watchView.getActivity(), LoginActivity.class));
        }
    }

    @Override
    public void sendCustom(JSONObject info) {
    }

    @Override
    public void sendQuestion(String question) {
    }

    @Override
    public void onLoginReturn() {
    }

    @Override
    public void showSurvey(String questionId) {
    }

    @Override
    public void showSurvey(String url, String title) {
        watchView.showSurvey(url, title);
    }

    @Override
    public void showChatView(boolean close, InputUser user, int marginBottom) {
        watchView.showChatView(close, user, marginBottom);
    }

    private class LivePlayerListener implements VHPlayerListener {

        @Override
        public void onStateChanged(Constants.State state) {
            // Maps player states to the loading spinner, play picture and background; any other
            // state leaves the views unchanged.
            switch (state) {
                case BUFFER:
                    playView.showLoading(true);
                    break;
                case START:
                    playView.showLoading(false);
                    playView.setPlayPicture(true);
                    // The background is hidden once video starts, and onError shows it again.
                    playView.setPlayBackground(false);
                    break;
                case STOP:
                case END:
                    playView.showLoading(false);
                    playView.setPlayPicture(false);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onEvent(int eventCode, String msg) {
        }

        @Override
        public void onError(int errorCode, int extra, String msg) {
            playView.showLoading(false);
            playView.setPlayPicture(false);
            playView.setPlayBackground(true);
            watchView.showToast(msg);
        }
    }
}
