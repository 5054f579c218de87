/*
 * Stand-in for the Aliyun VOD player view (com.aliyun.vodplayerview.widget.AliyunVodPlayerView), which
 * no registry serves: a plain view that plays nothing (no video is loaded here) and keeps only its
 * volume setting. Its bars, buttons and tips are not drawn.
 */
package com.aliyun.vodplayerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;

public class AliyunVodPlayerView extends FrameLayout {

    private OnCallBackListener callBackListener;
    private int volume = 100;

    public AliyunVodPlayerView(Context context) {
        super(context);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLocalSource(AliyunLocalSource localSource) {
    }

    /** The video never gets prepared here, so the listener is not called. */
    public void setOnPreparedListener(IAliyunVodPlayer.OnPreparedListener listener) {
    }

    public void setOnClickCustomListener(OnClickCustomListener listener) {
    }

    public void setCallBackListener(OnCallBackListener listener) {
        callBackListener = listener;
    }

    public void setLockPortraitMode(IAliyunVodPlayer.LockPortraitListener listener) {
    }

    /** Switches between the small and the full-screen player, and tells the callback. */
    public void changeScreenMode(AliyunScreenMode mode) {
        if (callBackListener != null) {
            callBackListener.onCallBackListener(mode);
        }
    }

    public void start() {
    }

    public void pause() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void registerNetState() {
    }

    /** Length of the video in milliseconds: 0, as none is loaded. */
    public int getDurationLoss() {
        return 0;
    }

    public int getVolume() {
        return volume;
    }

    /**
     * Only stored here, as nothing plays; the SDK's view passes the volume to its player.
     */
    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setAutoPlay(boolean autoPlay) {
    }

    public void setCirclePlay(boolean circlePlay) {
    }

    /** Where the view is shown (1: a goods page). */
    public void setSource(int source) {
    }

    public void setTitleBarCanShow(boolean show) {
    }

    public void setControlBarCanShow(boolean show) {
    }

    public void setBackButtonHide(boolean hide) {
    }

    public void setBackGoodsShow(boolean show) {
    }

    public void setScreenShow(boolean show) {
    }

    public void setMoreMenu(boolean show) {
    }

    public void setCustomScreenMode(boolean custom) {
    }

    public void setSmallInfoBar(boolean show) {
    }

    public void setSmallReplayControll() {
    }

    public void showReplayTipView(boolean show) {
    }

    public void dirctReplayTip(boolean show) {
    }

    public interface OnClickCustomListener {
        void onBackClick(AliyunScreenMode screenMode);
    }

    public interface OnCallBackListener {
        void onCallBackListener(AliyunScreenMode screenMode);
    }
}
