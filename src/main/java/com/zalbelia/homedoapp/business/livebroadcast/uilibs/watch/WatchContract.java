/*
 * Declares the contracts between watch screens and their presenters. WatchView is the screen
 * shared by live and playback, PlayView drives live video, SalePlaybackView drives recorded
 * playback, and DetailView only takes a presenter. LivePresenter and PlaybackSalePresenter both
 * extend WatchPresenter, which extends BasePresenter. A presenter registers itself by calling
 * setPresenter on each view it is given, so the views can call back into it.
 */
package com.zalbelia.homedoapp.business.livebroadcast.uilibs.watch;

import android.app.Activity;
import android.view.SurfaceView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.zalbelia.homedoapp.business.livebroadcast.uilibs.BasePresenter;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.util.MessageLotteryData;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.util.emoji.InputUser;
import com.pelvador.business.data.Survey;
import com.pelvador.business_support.dlna.DMCControl;
import com.pelvador.business_support.dlna.DeviceDisplay;

import org.fourthline.cling.android.AndroidUpnpService;

import java.util.HashMap;
import java.util.List;

/**
 * 观看直播/回放的 View 与 Presenter 约定
 */
public class WatchContract {

    public interface WatchView {
        void setPresenter(WatchPresenter presenter);

        Activity getActivity();

        /**
         * The live presenter's changeScreenOri returns this int unchanged.
         */
        int changeOrientation();

        void showNotice(String content);

        void dismissNotice();

        void showSurvey(Survey survey);

        void showSurvey(String url, String title);

        void dismissSurvey();

        void showLottery(MessageLotteryData data);

        void refreshHand(int num);

        void showSignIn(String signId, int startTime);

        void dismissSignIn();

        void setOnlineNum(int onlineNum);

        void enterInteractive();

        void showInvited();

        void showDevices();

        void dismissDevices();

        /**
         * The live presenter passes its own arguments straight through, and its marginBottom
         * arrives here as limit.
         */
        void showChatView(boolean emoji, InputUser user, int limit);

        void showToast(String text);

        void showToast(int resId);
    }

    public interface PlayView {
        void setPresenter(LivePresenter presenter);

        RelativeLayout getWatchLayout();

        void showLoading(boolean show);

        void reFreshView();

        void setPlayBackground(boolean isShow);

        void timerAction(boolean start);

        void setDownSpeed(String speed);

        void setPlayPicture(boolean isPlay);

        void setScaleButtonText(int type);

        void addDanmu(String content);

        void showRadioButton(HashMap map);
    }

    public interface SalePlaybackView {
        void setPresenter(PlaybackSalePresenter presenter);

        SurfaceView getVideoView();

        void setPlayIcon(boolean isPlaying);

        void setPlayBackground(boolean land);

        void setScaleTypeText(int type);

        void setPlaySpeedText(String speed);

        void setProgressLabel(String current, String end);

        void setSeekbarMax(int max);

        void setSeekbarCurrentPosition(int position);

        void showProgressbar(boolean show);

        void setQuality(List<String> qualities);

        void setQualityChecked(String dpi);
    }

    public interface DetailView {
        void setPresenter(BasePresenter presenter);
    }

    public interface WatchPresenter extends BasePresenter {
        void signIn(String signId);

        void submitSurvey(Survey survey, String questionId);

        void submitSurvey(String result);

        void onRaiseHand();

        void replyInvite(int type);

        void showDevices();

        void dismissDevices();

        /**
         * Returns a controller for the chosen DLNA device; the live presenter builds a new
         * DMCControl on every call, using its current WebinarInfo.
         */
        DMCControl dlnaPost(DeviceDisplay deviceDisplay, AndroidUpnpService service);

        int changeScreenOri();
    }

    public interface LivePresenter extends WatchPresenter {
        void onWatchBtnClick();

        /**
         * startWatch and stopWatch back the single watch button: onWatchBtnClick calls one or the
         * other depending on whether the player is playing.
         */
        void startWatch();

        void stopWatch();
    }

    public interface PlaybackSalePresenter extends WatchPresenter {
        void onPlayClick();

        void startPlay();

        void onStop();

        void onPause();

        void onResume();

        void onFragmentDestory();

        void onSwitchPixel(String dpi);

        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

        void onStopTrackingTouch(SeekBar seekBar);

        void setSeekTo(long time);

        int changeScaleType();

        void setSpeed();
    }
}
