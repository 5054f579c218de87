/*
 * Countdown banner for an activity that shows one of two panels, the running countdown or a
 * sold-out panel, or neither. setTimer records the start duration and starts a one-second
 * CountDownTimer that holds the view weakly. Each tick feeds the DateUtil.timeInfo texts into the
 * day, hour, minute and second views. The finish callback sets an ended title and notifies
 * OnTimerFinishListener only when the recorded start duration was positive. showSaleOut,
 * showTimeCountDown and hideCountDown switch the panels independently of the timer.
 */
package com.zalbelia.homedoapp.view.weight;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.DateUtil;

import java.lang.ref.WeakReference;

/**
 * 活品详情的时间组件
 */

public class TimeCountDownLayoutNew extends RelativeLayout {

    private OnTimerFinishListener listener;

    private TextView mTitleTv;
    private TextView mHourTv;
    private TextView mMinutesTv;
    private TextView mDayTv, mSecondsTv;
    private LinearLayout mTimeLayout;
    private LinearLayout timeDayLayout;

    private TimeCountDownTimer mTimer;

    private TextView activityTag;
    private LinearLayout activityTimeCountDown;
    private LinearLayout activitySaleOut;

    /**
     * Gives callers direct access to the tag text view; it returns null until initView has run.
     */
    public TextView getActivityTag()
    {
        return activityTag;
    }
    public TimeCountDownLayoutNew(Context context) {
        this(context, null);
        // Views created in code get no onFinishInflate call, so binding happens here after
        // inflation.
        initView();
    }

    public TimeCountDownLayoutNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_time_count_down_new, this, true);
    }

    public void setListener(OnTimerFinishListener listener) {
        // Only one listener is kept: a later call replaces the earlier one, and null turns
        // notification off.
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    private void initView() {
        mTitleTv = (TextView) findViewById(R.id.count_down_title);
        mTimeLayout = (LinearLayout) findViewById(R.id.time_layout);
        mDayTv = (TextView) findViewById(R.id.time_day);
        mHourTv = (TextView) findViewById(R.id.time_hour);
        mMinutesTv = (TextView) findViewById(R.id.time_minutes);
        mSecondsTv = (TextView) findViewById(R.id.time_seconds);
        activityTag = (TextView)findViewById(R.id.activity_tag);
        timeDayLayout = (LinearLayout) findViewById(R.id.time_day_layout);
        activityTimeCountDown = (LinearLayout)findViewById(R.id.activity_time_count_down);
        activitySaleOut = (LinearLayout)findViewById(R.id.activity_sale_out);
    }


    /**
     * Duration passed to the latest setTimer call; timerFinish reads it to decide whether to
     * notify the listener.
     */
    private long startMills;
    /**
     * 设置结束时间
     */
    public void setTimer(long time) {
        // Stored before the new timer starts, so timerFinish sees the value for this run even if
        // it fires at once.
        startMills = time;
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
        setTitle("已结束");
        // A start duration of zero or less means there was nothing to count down, so only the
        // title changes; for example, setTimer(0) ends with the ended title and no listener call.
        if (startMills <= 0) {
            return;
        }
        if (listener != null) {
            listener.onTimerFinish();
        }
    }

    private void timerOnTick(long millisUntilFinished) {
        String[] timeTexts = DateUtil.timeInfo(millisUntilFinished);
        // The whole day group hides when index 0 is empty or "00". The day text is still written
        // below, so the group shows the current value when it becomes visible again.
        if (TextUtils.isEmpty(timeTexts[0]) || timeTexts[0].equals("00")) {
            timeDayLayout.setVisibility(GONE);
        }else {
            timeDayLayout.setVisibility(VISIBLE);
        }
        mDayTv.setText(timeTexts[0]);
        mHourTv.setText(timeTexts[1]);
        mMinutesTv.setText(timeTexts[2]);
        mSecondsTv.setText(timeTexts[3]);
    }

    /**
     * Called at the end of a countdown that was started with a positive duration.
     */
    public interface OnTimerFinishListener {
        void onTimerFinish();
    }

    /**
     * 结束倒计时
     */
    public void finishTimer() {
        // Cancelling also suppresses onFinish, so a countdown stopped this way never reaches the
        // listener.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    /**
     * 时间倒计时器
     */
    private static class TimeCountDownTimer extends CountDownTimer {

        /**
         * Weak reference, so the running timer does not keep a removed view reachable.
         */
        private WeakReference<TimeCountDownLayoutNew> mLayoutWR;

        public TimeCountDownTimer(long millisInFuture, TimeCountDownLayoutNew layout) {
            super(millisInFuture, 1000);
            mLayoutWR = new WeakReference<TimeCountDownLayoutNew>(layout);
        }

        @Override
        public void onFinish() {
            final TimeCountDownLayoutNew layout = mLayoutWR.get();
            // The view has been collected, so the timer stops instead of calling into it.
            if (layout == null) {
                cancel();
                return;
            }
            layout.timerFinish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            final TimeCountDownLayoutNew layout = mLayoutWR.get();
            if (layout == null) {
                cancel();
                return;
            }
            layout.timerOnTick(millisUntilFinished);
        }

    }

    /**
     * The countdown and sold-out panels are toggled as a pair; none of these three methods leaves
     * both visible.
     */
    public void showSaleOut()
    {
        activityTimeCountDown.setVisibility(GONE);
        activitySaleOut.setVisibility(VISIBLE);
    }

    public void showTimeCountDown()
    {
        activityTimeCountDown.setVisibility(VISIBLE);
        activitySaleOut.setVisibility(GONE);
    }
    /**
     * Hides both panels without stopping the timer, which keeps updating the hidden views.
     */
    public void hideCountDown()
    {
        activityTimeCountDown.setVisibility(GONE);
        activitySaleOut.setVisibility(GONE);
    }

}
