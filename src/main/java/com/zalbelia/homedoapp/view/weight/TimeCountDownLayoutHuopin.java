/*
 * Shows a running countdown in separate day, hour, minute and second text views, and replaces the
 * title with a fixed ended label when time runs out. setTimer cancels any earlier timer and starts
 * a one-second CountDownTimer. Each tick passes the remaining milliseconds to timerOnTick, which
 * splits them into four texts through DateUtil.timeInfo, and the last callback goes to
 * timerFinish. The timer holds the view only weakly, and finishTimer stops it early.
 */
package com.zalbelia.homedoapp.view.weight;

import android.content.Context;
import android.os.CountDownTimer;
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

public class TimeCountDownLayoutHuopin extends RelativeLayout {

    private TextView mTitleTv;
    private TextView mHourTv, mEndTv;
    private TextView mMinutesTv;
    private TextView mDayTv, mSecondsTv, mDayContent;
    private LinearLayout mTimeLayout;
    private TimeCountDownTimer mTimer;


    public TimeCountDownLayoutHuopin(Context context) {
        this(context, null);
        // A view built in code never gets onFinishInflate, so the child views are bound here,
        // after the two-argument constructor has inflated the layout.
        initView();
    }

    public TimeCountDownLayoutHuopin(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates the children and attaches them to this view; the fields stay null until
        // initView runs, so the setters must not be called before then.
        LayoutInflater.from(context).inflate(R.layout.view_time_count_down_huopin, this, true);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the view is inflated from XML and binds the fields on that path.
        initView();
    }

    private void initView() {
        mTitleTv = (TextView) findViewById(R.id.count_down_title);
        mEndTv = (TextView) findViewById(R.id.count_down_end);
        mTimeLayout = (LinearLayout) findViewById(R.id.time_layout);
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
        // Does nothing when no timer was started; a cancelled timer sends no further ticks and no
        // onFinish.
        if (mTimer != null) {
            mTimer.cancel();
        }

    }


    /**
     * 设置结束时间
     */
    public void setTimer(long time) {
        // Only one timer may run at a time; without this cancel, two timers would write
        // alternating values into the same text views.
        if (mTimer != null) {
            mTimer.cancel();
        }
        // time is the remaining duration in milliseconds, not an end timestamp, and ticks arrive
        // every 1000 ms.
        mTimer = new TimeCountDownTimer(time, this);
        mTimer.start();
    }

    public void setTitle(String title) {
        mTitleTv.setText(title);
    }

    public void setEndTitle(String endTitle) {
        mEndTv.setText(endTitle);
    }


    private void timerFinish() {
        setTitle("已结束");
    }

    private void timerOnTick(long millisUntilFinished) {
        String[] timeTexts = DateUtil.timeInfo(millisUntilFinished);
        // Index 0 holds the day part; when it reads "00", the day number is blanked and its unit
        // label hidden, so only hours, minutes and seconds show.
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
         * Weak reference, so a pending timer does not keep a detached view reachable.
         */
        private WeakReference<TimeCountDownLayoutHuopin> mLayoutWR;

        public TimeCountDownTimer(long millisInFuture, TimeCountDownLayoutHuopin layout) {
            super(millisInFuture, 1000);
            mLayoutWR = new WeakReference<TimeCountDownLayoutHuopin>(layout);
        }

        @Override
        public void onFinish() {
            final TimeCountDownLayoutHuopin layout = mLayoutWR.get();
            // The view has been collected, so the timer stops itself and sends no further
            // callbacks.
            if (layout == null) {
                cancel();
                return;
            }
            layout.timerFinish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            final TimeCountDownLayoutHuopin layout = mLayoutWR.get();
            if (layout == null) {
                cancel();
                return;
            }
            layout.timerOnTick(millisUntilFinished);
        }

    }



}
