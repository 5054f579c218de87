/*
 * Seckill-page countdown that writes DateUtil.timeInfo texts into day, hour, minute and second
 * views once a second and reports the end through TimeCountDownListener. setTimer cancels any
 * earlier timer and starts a new CountDownTimer that holds this view weakly. Ticks go to
 * timerOnTick and the finish callback goes to timerFinish. timerFinish only notifies the listener
 * and leaves the views at their last values.
 */
package com.zalbelia.homedoapp.view.weight;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.DateUtil;

import java.lang.ref.WeakReference;

/**
 * 秒杀页面的时间组件
 */

public class TimeCountDownLayoutSecKill extends LinearLayout {

    private TextView mTitleTv;
    private TextView mHourTv;
    private TextView mMinutesTv;
    private TextView mDayTv, mSecondsTv, mDayContent;
    private TimeCountDownTimer mTimer;
    private Context context;

    public TimeCountDownLayoutSecKill(Context context) {
        this(context, null);
        // A view created in code never gets onFinishInflate, so the fields are bound here once the
        // layout is inflated.
        initView();
    }

    /**
     * Receives the end of the countdown; the view itself changes nothing at that point.
     */
    public interface TimeCountDownListener {

        void timerFinish();
    }

    public TimeCountDownLayoutSecKill(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflates and attaches the children; the fields stay null until initView runs.
        LayoutInflater.from(context).inflate(R.layout.view_time_count_down_seckill, this, true);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    private void initView() {
        mTitleTv = (TextView) findViewById(R.id.count_down_title);
        mDayTv = (TextView) findViewById(R.id.time_day);
        mDayContent = (TextView) findViewById(R.id.time_day_content);
        mHourTv = (TextView) findViewById(R.id.time_hour);
        mMinutesTv = (TextView) findViewById(R.id.time_minutes);
        mSecondsTv = (TextView) findViewById(R.id.time_seconds);
    }


    /**
     * 结束倒计时
     */
    public void finishTimer() {
        // Does nothing when no timer exists; after cancel, neither ticks nor the finish callback
        // arrive.
        if (mTimer != null) {
            mTimer.cancel();
        }

    }

    private TimeCountDownListener mListener;

    public void setOnTimeCountDownListener(TimeCountDownListener timeCountDownListener) {
        // Only one listener is held; each call replaces the previous one.
        this.mListener = timeCountDownListener;
    }

    /**
     * 设置结束时间
     */
    public void setTimer(long time) {
        // The old timer is cancelled first, so two timers never write into the same views.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new TimeCountDownTimer(time, this);
        mTimer.start();
    }

    public void setTitle(String title) {
        mTitleTv.setText(title);
    }



    private void timerFinish() {
        // Without a listener the end passes silently, and the time views keep their last values.
        if (mListener != null) {
            mListener.timerFinish();
        }
    }


    private void timerOnTick(long millisUntilFinished) {
        // A tick with no time left is reported as the end right away. This path calls the listener
        // directly, so one must be set before such a tick can arrive.
        if (millisUntilFinished <= 0) {
            mListener.timerFinish();
            return;
        }
        String[] timeTexts = DateUtil.timeInfo(millisUntilFinished);
        // When index 0 reads "00", the day number is blanked and its unit label hidden, leaving
        // only hours, minutes and seconds.
        if (timeTexts[0].equals("00")) {
            mDayTv.setText("");
            mDayContent.setVisibility(GONE);
        } else {
            mDayTv.setText(timeTexts[0]);
            mDayContent.setVisibility(VISIBLE);
        }
        mHourTv.setText(timeTexts[1]);
        mMinutesTv.setText(timeTexts[2]);
        mSecondsTv.setText(timeTexts[3]);
    }

    /**
     * 时间倒计时器
     */
    private static class TimeCountDownTimer extends CountDownTimer {

        /**
         * Weak reference, so the running timer does not keep a removed view reachable.
         */
        private WeakReference<TimeCountDownLayoutSecKill> mLayoutWR;

        public TimeCountDownTimer(long millisInFuture, TimeCountDownLayoutSecKill layout) {
            super(millisInFuture, 1000);
            mLayoutWR = new WeakReference<TimeCountDownLayoutSecKill>(layout);
        }

        @Override
        public void onFinish() {
            final TimeCountDownLayoutSecKill layout = mLayoutWR.get();
            if (layout == null) {
                cancel();
                return;
            }
            layout.timerFinish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            final TimeCountDownLayoutSecKill layout = mLayoutWR.get();
            // The view has been collected, so the timer stops and sends no further callbacks.
            if (layout == null) {
                cancel();
                return;
            }
            layout.timerOnTick(millisUntilFinished);
        }

    }
}
