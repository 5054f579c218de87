/*
 * Countdown display. setTimer starts a one-second CountDownTimerHelper for the given milliseconds.
 * Each tick splits the remaining time with TimeFormatUtil.formatRemainTime into day, hour, minute
 * and second texts. At the end, the title is replaced with a fixed finished text and the
 * OnCountDownFinishListener is told. The helper reaches the layout through a weak reference and
 * cancels itself once the layout is gone, and each setTimer call cancels any running helper first.
 */
package com.zalbelia.homedoapp.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.util.TimeFormatUtil;

import java.lang.ref.WeakReference;

/***
 * 倒计时布局
 *
 */

public class TimeCountDownLayout extends RelativeLayout {

    private TextView titleView;
    private LinearLayout timeLayout;
    private TextView dayView;
    private TextView hourView;
    private TextView minutesView;
    private TextView secondsView;

    /**
     * At most one helper is running at a time; setTimer replaces it.
     */
    private CountDownTimerHelper countDownTimer;
    private OnCountDownFinishListener listener;

    /**
     * This constructor inflates and binds views itself, as onFinishInflate is not called for code-created layouts.
     */
    public TimeCountDownLayout(Context context) {
        super(context, null);
        LayoutInflater.from(context).inflate(R.layout.view_time_count_down, this, true);
        this.initViews();
    }

    public TimeCountDownLayout(Context context, AttributeSet attr) {
        super(context, attr);
        // Views are bound later in onFinishInflate, after XML inflation completes.
        LayoutInflater.from(context).inflate(R.layout.view_time_count_down, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.initViews();
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.count_down_title);
        timeLayout = (LinearLayout) findViewById(R.id.time_layout);
        dayView = (TextView) findViewById(R.id.time_day);
        hourView = (TextView) findViewById(R.id.time_hour);
        minutesView = (TextView) findViewById(R.id.time_minutes);
        secondsView = (TextView) findViewById(R.id.time_seconds);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTimer(long remainTime) {
        if (countDownTimer != null) {
            // Without this cancel, the old timer would keep writing into the same views alongside
            // the new one.
            countDownTimer.cancel();
        }

        // Example: remainTime 90000 ticks about every 1000 ms and finishes after 90 s. A value of
        // 0 or less makes CountDownTimer call onFinish right away.
        countDownTimer = new CountDownTimerHelper(remainTime, this);
        countDownTimer.start();
    }

    private void onCountDownFinished() {
        // Overwrites whatever title setTitle set earlier.
        this.setTitle("已结束");
        if (this.listener != null) {
            this.listener.onCountDownFinished();
        }
    }

    private void updateTime(long millisUntilFinished) {
        // Expects at least four entries in the order day, hour, minute, second.
        String[] timeArray = TimeFormatUtil.formatRemainTime(millisUntilFinished);
        dayView.setText(timeArray[0]);
        hourView.setText(timeArray[1]);
        minutesView.setText(timeArray[2]);
        secondsView.setText(timeArray[3]);
    }

    public void setListener(OnCountDownFinishListener listener) {
        this.listener = listener;
    }

    private static class CountDownTimerHelper extends CountDownTimer {
        /**
         * Weak, so a pending timer does not keep the layout reachable.
         */
        private WeakReference<TimeCountDownLayout> layoutRef;


        public CountDownTimerHelper(long millisInFuture, TimeCountDownLayout layout) {
            // The tick interval is fixed at 1000 ms. Callbacks touch views, so setTimer belongs on
            // the UI thread.
            super(millisInFuture, 1000L);
            layoutRef = new WeakReference<>(layout);
        }

        @Override
        public void onFinish() {
            TimeCountDownLayout layout = layoutRef.get();
            // The layout has been collected, so stop the timer instead of updating.
            if (layout == null) {
                this.cancel();
                return;
            }
            layout.onCountDownFinished();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            TimeCountDownLayout layout = layoutRef.get();
            // Same check as onFinish: once the layout is gone, further ticks are stopped.
            if (layout == null) {
                this.cancel();
                return;
            }
            layout.updateTime(millisUntilFinished);
        }
    }

    public interface OnCountDownFinishListener {
        void onCountDownFinished();
    }
}
