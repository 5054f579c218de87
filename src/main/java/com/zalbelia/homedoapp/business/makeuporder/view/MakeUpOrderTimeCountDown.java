/*
 * Shows a countdown split into day, hour, minute and second fields, or a status text in their
 * place. setTimer starts a CountDownTimer that ticks once a second; each tick passes the remaining
 * milliseconds through DateUtil.timeInfo, whose four strings fill the four fields. When the timer
 * runs out, the listener is told, but only if the duration given to setTimer was positive. The
 * timer holds the view only through a WeakReference and cancels itself once the view is gone.
 * Views are bound in onFinishInflate when built from XML, or by the code constructor otherwise.
 */
package com.zalbelia.homedoapp.business.makeuporder.view;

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
 * Description 倒计时
 *
 * @FileName MakeUpOrderTimeCountDown
 */
public class MakeUpOrderTimeCountDown extends RelativeLayout {

    private OnTimerFinishListener listener;
    private TextView mDayTv;
    private TextView mHourTv;
    private TextView mMinutesTv;
    private TextView mSecondsTv;
    private TimeCountDownTimer mTimer;
    private long startMills;
    private LinearLayout timeLayout;
    private TextView activityFinishTv;
    private TextView titleTv;

    public MakeUpOrderTimeCountDown(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the inflated children directly to this layout, so findViewById on
        // this finds them.
        LayoutInflater.from(context).inflate(R.layout.make_up_order_view_time_count_down, this, true);
    }

    /**
     * This constructor inflates through the two-argument one and binds the views itself, because
     * onFinishInflate is not called for a view created in code.
     */
    public MakeUpOrderTimeCountDown(Context context) {
        this(context, null);
        initView();
    }

    private void initView() {
        mDayTv = findViewById(R.id.time_day);
        mHourTv = findViewById(R.id.time_hour);
        mMinutesTv = findViewById(R.id.time_minutes);
        mSecondsTv = findViewById(R.id.time_seconds);
        timeLayout = findViewById(R.id.time_day_layout);
        activityFinishTv = findViewById(R.id.activity_finish_tv);
        titleTv = findViewById(R.id.count_down_title);
    }

    private void timerFinish() {
        // A zero or negative duration makes CountDownTimer finish right away; this guard keeps
        // that from reaching the listener.
        if (startMills <= 0) {
            return;
        }
        if (listener != null) {
            listener.onTimerFinish();
        }
    }

    private void timerOnTick(long millisUntilFinished) {
        // Index 0 is days, 1 hours, 2 minutes and 3 seconds.
        String[] times = DateUtil.timeInfo(millisUntilFinished);
        if (!TextUtils.isEmpty(times[0]) && times[0].equals("00")) {
        }
        //天时分秒
        mDayTv.setText(times[0]);
        mHourTv.setText(times[1]);
        mMinutesTv.setText(times[2]);
        mSecondsTv.setText(times[3]);
    }

    /**
     * CountDownTimer.cancel does not call onFinish, so stopping the timer here never notifies the
     * listener.
     */
    public void finishTimer() {
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    /**
     * Only the visibility of the views changes here; a running timer keeps ticking into the hidden
     * fields.
     */
    public void setFinished() {
        timeLayout.setVisibility(GONE);
        activityFinishTv.setVisibility(VISIBLE);
        activityFinishTv.setText("活动已结束");
    }

    public void setListener(OnTimerFinishListener listener) {
        this.listener = listener;
    }

    public void setNotStart() {
        timeLayout.setVisibility(GONE);
        activityFinishTv.setVisibility(VISIBLE);
        activityFinishTv.setText("活动尚未开始");
    }

    /**
     * 设置计时器
     */
    public void setTimer(long timer, String title) {
        titleTv.setText(title);
        // Kept for the positive-duration check in timerFinish.
        startMills = timer;
        // Cancelling the earlier timer stops two timers from writing to the same fields.
        if (null != mTimer) {
            mTimer.cancel();
        }

        // With 90000 ms, onTick runs at once with about 90000, then roughly every 1000 ms, until
        // onFinish.
        mTimer = new TimeCountDownTimer(timer, this);
        mTimer.start();
    }

    public interface OnTimerFinishListener {

        void onTimerFinish();
    }

    /**
     * Being static with a weak reference, the timer does not keep the view alive.
     */
    private static class TimeCountDownTimer extends CountDownTimer {

        private WeakReference<MakeUpOrderTimeCountDown> mLayoutWR;

        public TimeCountDownTimer(long millisInFuture, MakeUpOrderTimeCountDown layout) {
            super(millisInFuture, 1000);
            mLayoutWR = new WeakReference<>(layout);
        }

        @Override
        public void onFinish() {
            MakeUpOrderTimeCountDown layout = mLayoutWR.get();
            if (layout == null) {
                // Once the view has been collected, the timer cancels itself so it stops firing.
                cancel();
                return;
            }

            layout.timerFinish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            MakeUpOrderTimeCountDown layout = mLayoutWR.get();
            if (layout == null) {
                cancel();
                return;
            }

            layout.timerOnTick(millisUntilFinished);
        }
    }

}
