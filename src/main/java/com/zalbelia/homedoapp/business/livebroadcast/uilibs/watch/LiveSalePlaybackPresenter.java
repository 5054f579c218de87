/*
 * Connects three views (playback, chat and watch) to one lazily built WatchPlayback and turns
 * their clicks, seekbar moves and lifecycle calls into player actions. Playback begins through
 * start or onPlayClick. While the player is not yet available, these call initWatch, which passes
 * the webinar info to the player, starts a one-second timer and loads the first page of comment
 * history. The timer posts to the handler, which copies the player position into the seekbar.
 * WatchCallback receives state changes, sets the duration and seekbar maximum on START, and resets
 * the position on END. onFragmentDestory cancels the timer and destroys the player.
 */
package com.zalbelia.homedoapp.business.livebroadcast.uilibs.watch;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.SeekBar;

import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.Param;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.chat.ChatContract;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.chat.MessageChatData;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.util.PelvadorUtil;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.util.emoji.InputUser;
import com.pelvador.business.ChatServer;
import com.pelvador.business.MessageServer;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.WatchPlayback;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.Survey;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business_support.dlna.DMCControl;
import com.pelvador.business_support.dlna.DeviceDisplay;
import com.pelvador.player.Constants;
import com.pelvador.player.VHPlayerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.fourthline.cling.android.AndroidUpnpService;
import org.json.JSONObject;

public class LiveSalePlaybackPresenter  implements WatchContract.PlaybackSalePresenter, ChatContract.ChatPresenter{
    private static final String TAG="PlaybackPresenter";


    WatchContract.SalePlaybackView playbackView;
    WatchContract.WatchView watchView;
    ChatContract.ChatView chatView;
    private Param param;
    private WatchPlayback watchPlayback;
    /**
     * Cycled by changeScaleType through scaleTypeIndex; the chosen value is passed to the player
     * and shown in the view.
     */
    int[] scaleTypes ={
            0,
            1,
            2,

    };
    int scaleTypeIndex=0;
    private int scaleType=0;

    /**
     * Labels parsed into floats for the player; playSpeedIndex starts at 2, which points at
     * "1.00".
     */
    String[] playSpeeds ={
            "0.25","0.50","1.00","1.25","1.50","2.00"
    };
    int playSpeedIndex=2;

    /**
     * Page size for comment history; pos is the offset, and every shown caller resets it to 0 so
     * the first page is always reloaded.
     */
    private int limit =20;
    private int pos = 0;
    private Timer timer;
    /**
     * Written by the timer tick, by seekbar release and by the END state (reset to 0).
     */
    private long playerCurrentPosition=0;
    private long playerDuration;
    /**
     * Shown as the total in the progress label until the START state replaces it with the real
     * duration.
     */
    private String playerDurationTimeStr="00:00:00";
    private WebinarInfo webinarInfo;

    private boolean loadingVideo = false;
    /**
     * Prevents overlapping history requests; both the success and failure callbacks clear it so
     * the next request can go out.
     */
    private boolean loadingComment = false;

    /**
     * Built with the no-arg Handler constructor, so it runs on the looper of the thread that
     * creates the presenter; the Timer thread only sends message 0, and the view is updated here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The position is read only while playing, so a paused or stopped player leaves the
            // seekbar where it was.
            if (msg .what == 0) {
                // 先进行播放器的状态的判断
                if (getWatchPlayback().isPlaying() ) {
                    playerCurrentPosition = getWatchPlayback().getCurrentPosition();
                    playbackView.setSeekbarCurrentPosition((int) playerCurrentPosition);
                }
            }
        }
    };

    public LiveSalePlaybackPresenter(WatchContract.SalePlaybackView playbackView, ChatContract.ChatView chatView, WatchContract.WatchView watchView, Param param, WebinarInfo webinarInfo) {
        this.playbackView = playbackView;
        this.watchView = watchView;
        this.chatView = chatView;
        this.param = param;
        this.webinarInfo = webinarInfo;

        this.playbackView.setPresenter(this);
        this.chatView.setPresenter(this);
        this.watchView.setPresenter(this);
    }

    /**
     * 处理播放时更新播放状态的线程
     */
    private void handlePosition(){
        // At most one timer exists; repeated initWatch calls reuse it until onFragmentDestory
        // nulls it. The first tick fires at once, then every 1000 ms.
        if(timer!=null){
            return;
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        }, 0, 1000);
    }

    private void initCommentData(int pos){
        if(loadingComment){
            return;
        }
        loadingComment = true;
        // On success the chat list is cleared and replaced with the loaded page, so each load
        // replaces the list rather than appending to it.
        watchPlayback.requestCommentHistory(param.watchId, limit , pos, new ChatServer.ChatRecordCallback() {
            @Override
            public void onDataLoaded(List<ChatServer.ChatInfo> chatInfoList) {
                chatView.clearChatData();
                loadingComment = false;
                List<MessageChatData> chatDatas = new ArrayList<>();
                for (ChatServer.ChatInfo chatInfo : chatInfoList) {
                    MessageChatData chatData = MessageChatData.getChatData(chatInfo);
                    chatDatas.add(chatData);
                }
                chatView.notifyDataChangedChat(1, chatDatas);
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                loadingComment = false;
                watchView.showToast(msg);
            }
        });

    }

    private void initWatch() {
        // With no webinar info nothing is set up, the player stays unavailable, and each later
        // play click comes back here.
        if (webinarInfo != null) {
            getWatchPlayback().setWebinarInfo(webinarInfo);
            handlePosition();
            pos = 0;
            initCommentData(pos);

            watchView.showNotice(getWatchPlayback().getNotice());

            playbackView.setQuality(getWatchPlayback().getQualities());

            operationDocument();
        }
    }

    /**
     * 对文档的操作
     */
    private void operationDocument() {
        if (getWatchPlayback().isUseDoc()) {
            getWatchPlayback().isUseBoard();
        }
    }



    @Override
    public void start() {
        onPlayClick();
    }

    /**
     * Acts as a toggle: a playing player is stopped, an unavailable one is only initialised (not
     * started), and an ended one is rewound to 0 before starting so replay begins at the start.
     */
    @Override
    public void onPlayClick() {
        //播放器终态为播放时
        if(getWatchPlayback().isPlaying()){
            onStop();
        }else{
            if(!getWatchPlayback().isAvaliable()){
                initWatch();
            }else{
                if(getWatchPlayback().getPlayerState() == Constants.State.END){
                    getWatchPlayback().seekTo(0);
                }
                startPlay();
            }
        }
    }

    /**
     * 播放
     */
    @Override
    public void startPlay() {
        // Ignored until initWatch has made the player available.
        if (!getWatchPlayback().isAvaliable()) {
            return;
        }
        playbackView.setPlayIcon(false);
        playbackView.setPlayBackground(false);
        getWatchPlayback().start();
    }

    @Override
    public void onSwitchPixel(String num) {
        getWatchPlayback().setDefinition(num);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The progress value uses the same units as the duration passed to setSeekbarMax, so both
        // label parts go through the same converter.
        playbackView.setProgressLabel(PelvadorUtil.converLongTimeToStr(progress),playerDurationTimeStr);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The seek happens only on release. Playback is started first if it was idle, and then it
        // jumps to the released position.
        playerCurrentPosition = seekBar.getProgress();
        if(!getWatchPlayback().isPlaying()){
            startPlay();
        }
        getWatchPlayback().seekTo(playerCurrentPosition);

    }

    @Override
    public void sendQuestion(String question) {

    }

    @Override
    public void onRaiseHand() {

    }

    @Override
    public void onLoginReturn() {

    }

    @Override
    public void submitSurvey(Survey survey, String questionId) {

    }

    @Override
    public void submitSurvey(String result) {

    }

    @Override
    public void signIn(String signId) {

    }

    @Override
    public void showSurvey(String questionId) {

    }

    @Override
    public void showSurvey(String url,String title) {

    }


    @Override
    public void setSeekTo(long time) {

    }

    /**
     * Stop ends playback through stop(), while onPause below only calls the player's own onPause;
     * both show the play icon.
     */
    @Override
    public void onStop() {
        getWatchPlayback().stop();
        playbackView.setPlayIcon(true);
    }

    @Override
    public void onPause() {
        // 播放暂停
        getWatchPlayback().onPause();

        playbackView.setPlayIcon(true);

    }

    @Override
    public void onResume() {
        // An unavailable player gets the current scale label again and is initialised. Otherwise
        // it is resumed, and the icons follow whether it is still available afterwards.
        if (!getWatchPlayback().isAvaliable()) {
            playbackView.setScaleTypeText(scaleType);
            initWatch();
        } else {
            getWatchPlayback().onResume();
            if (getWatchPlayback().isAvaliable()) {
                //如果还能恢复播放状态 ，说明没有关闭视频，隐藏暂停按钮
                playbackView.setPlayIcon(false);
                playbackView.setPlayBackground(false);

            } else {
                //否则显示播放按钮
                playbackView.setPlayIcon(true);
                playbackView.setPlayBackground(true);

            }
        }

    }

    @Override
    public void onFragmentDestory() {
        // Nulling the timer lets handlePosition create a new one if the presenter is started
        // again.
        if(timer!=null){
            timer.cancel();
            timer = null;
        }
        getWatchPlayback().destory();


    }


    @Override
    public int changeScaleType() {

        // The index is pre-incremented, so the first call moves from index 0 to 1 and returns 1;
        // from index 2 the next call gives 3 % 3 = 0 and wraps back to the first type.
        scaleType = scaleTypes[++scaleTypeIndex % scaleTypes.length];
        getWatchPlayback().setScaleType(scaleType);
        playbackView.setScaleTypeText(scaleType);
        return scaleType;
    }

    @Override
    public void showDevices() {
        // Opening the device list pauses local playback.
        watchView.showDevices();
        getWatchPlayback().onPause();
    }


    @Override
    public void dismissDevices() {
        watchView.dismissDevices();

    }

    @Override
    public DMCControl dlnaPost(DeviceDisplay deviceDisplay, AndroidUpnpService service) {
        // 获取视频原始地址后传入
        return new DMCControl(deviceDisplay, service, getWatchPlayback().getOriginalUrl(),webinarInfo);
    }

    @Override
    public int changeScreenOri() {
        return watchView.changeOrientation();
    }

    @Override
    public void showChatView(boolean close, InputUser user, int marginBottom) {
        watchView.showChatView(close, user, marginBottom);
    }

    //视频播放类型文档的操作状态监听
    private class DocCallback implements WatchPlayback.DocumentEventCallback {

        @Override
        public void onEvent(String key, List<MessageServer.MsgInfo> list) {
            // For a "showDoc" batch, only the last message's watchType is applied, and then
            // document state is re-checked.
            if ("showDoc".equals(key)) {
                if (list.size() > 0) {
                    getWatchPlayback().setIsUseDoc(list.get(list.size() - 1).watchType);
                    operationDocument();
                    return;
                }
            } else if (list != null) {
                list.size();
            }
        }

        @Override
        public void onEvent(MessageServer.MsgInfo msg) {
            // Event 26 changes whether a document is used; event 19 sets the board display from
            // showType.
            if (msg.event == 26) {
                getWatchPlayback().setIsUseDoc(msg.watchType);
                operationDocument();

            } else {
                if (msg.event == 19) {
                    getWatchPlayback().setIsUseBoard(msg.showType);
                }
                getWatchPlayback().isUseDoc();
            }
        }
    }

    @Override
    public void sendCustom(JSONObject info) {}

    @Override
    public void sendChat(String msg) {
        // A user who is not logged in is sent to LoginActivity, and the message is dropped, not
        // queued.
        if(!PelvadorSDK.isLogin()){
            watchView.getActivity().startActivity(new Intent(watchView.getActivity(), LoginActivity.class));
            return;
        }

        //发送消息接口开始，聊天消息通过回调返回，并且以刷新的方式显示
        getWatchPlayback().sendComment(msg, new RequestCallback() {
            @Override
            public void onError(int errorCode, String msg) {
                watchView.showToast(msg);
            }

            @Override
            public void onSuccess() {
                // After a successful send, the chat is refreshed by reloading the first history
                // page, which replaces the list.
                pos = 0;
                initCommentData(pos);
            }
        });
    }

    @Override
    public void replyInvite(int type) {

    }

    @Override
    public void setSpeed() {
        // The speed steps forward cyclically. If the player returns 0, the index steps back and
        // the old label stays; for example, index 2 goes to 3 ("1.25"), is rejected, and returns
        // to 2 ("1.00").
        playSpeedIndex++;
        String str = playSpeeds[playSpeedIndex%playSpeeds.length];
        if(getWatchPlayback().setSpeed(Float.parseFloat(str)) ==0){
            playSpeedIndex --;
            str = playSpeeds[playSpeedIndex%playSpeeds.length];
        }
        playbackView.setPlaySpeedText(str);
    }

    public WatchPlayback getWatchPlayback() {
        // Built on first use, so the watch view's activity and the playback view's video surface
        // must exist by the first call. Both callbacks are inner classes and update this
        // presenter's state.
        if(watchPlayback == null){
            watchPlayback = new WatchPlayback.Builder()
                    .context(watchView.getActivity())
                    .surfaceView(playbackView.getVideoView())
                    .callback(new WatchCallback())
                    .docCallback(new DocCallback())
                    .build();
        }
        return watchPlayback;
    }




    /**
     * Turns player states, errors and events into view updates on the playback and watch views.
     */
    private class WatchCallback implements VHPlayerListener{



        @Override
        public void onStateChanged(Constants.State newState) {
            switch (newState) {
                case BUFFER:
                    Log.e(TAG, "STATE_BUFFERING");
                    playbackView.showProgressbar(true);
                    break;
                case START:
                    playbackView.showProgressbar(false);
                    playbackView.setPlayIcon(false);
                    playbackView.setPlayBackground(false);
                    // The duration is read only when playback starts and is narrowed to int for
                    // the seekbar maximum.
                    playerDuration = getWatchPlayback().getDuration();
                    playerDurationTimeStr= PelvadorUtil.converLongTimeToStr(playerDuration);

                    //seek bar最大值设置
                    playbackView.setSeekbarMax((int) playerDuration);
                    break;
                case STOP:
                    playbackView.showProgressbar(false);
                    Log.e(TAG, "STATE_STOP");
                    //停止时将播放按钮置为播放
                    playbackView.setPlayIcon(true);

                    break;
                case IDLE:
                    Log.e(TAG, "STATE_IDLE");
                    break;
                case END:
                    playbackView.showProgressbar(false);
                    Log.e(TAG, "STATE_ENDED");
                    //重制播放时记录的当前的时间
                    playerCurrentPosition=0;
                    //播放完成将播放按钮置为播放
                    playbackView.setPlayIcon(true);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(int errorCode, int extra, String errorMsg) {
            // On any error the spinner is hidden and the play icon and background are shown, so
            // the user can retry through onPlayClick.
            Log.e(TAG, "errorCode:"+errorCode+"  errorMsg:"+errorMsg);
            playbackView.showProgressbar(false);
            //错误的时候将播放按钮置为播放
            playbackView.setPlayIcon(true);
            playbackView.setPlayBackground(true);
            watchView.showToast("播放出错："+errorMsg);
        }

        @Override
        public void onEvent(int eventCode, String msg) {
                Log.e(TAG, "livesaleplaypresnter  onEvent:  ve "+eventCode);
            // Codes -273 and -272 show and hide the play background; for -260 the message text is
            // passed on as the quality to mark as selected.
            switch (eventCode){
                case -273:
                    playbackView.setPlayBackground(true);
                    break;
                case -272:
                    playbackView.setPlayBackground(false);
                    break;
                case -260:
                    // 清晰度切换后更新选中项
                    playbackView.setQualityChecked(msg);
                    break;

            }
        }
    }
}
