/*
 * Shows a titled day, hour, minute and second countdown that refreshes once per second and reports
 * when it ends. setTimer starts a CountDownTicker, which holds the layout only weakly. On each
 * tick it calls updateTimeViews with the remaining milliseconds, and at the end it calls
 * onTimerFinished. The title and the four digit views must be bound before the first tick or
 * setTitle arrives, either by onFinishInflate or by the one-argument constructor. The listener
 * hears of the end only when the latest timer was started with a positive duration.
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

public class TimeCountDownLayoutNew extends RelativeLayout {

    private TextView titleView;
    private LinearLayout timeLayout;
    private TextView hourView, minutesView, secondsView, dayView;
    private CountDownTicker timer;
    private CountDownListener listener;
    /**
     * Duration passed to the latest setTimer call; onTimerFinished reads it to decide whether the
     * end is reported to the listener.
     */
    private long totalMillis;


    /**
     * This constructor inflates and binds views itself, as onFinishInflate is not called for code-created layouts.
     */
    public TimeCountDownLayoutNew(Context context) {
        this(context, null);
        bindViews();
    }


    public TimeCountDownLayoutNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_time_count_down_new, this, true);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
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

    public void setTimer(long millis) {
        this.totalMillis = millis;
        // Cancelling the old ticker first leaves only one timer writing to the views; otherwise
        // two tickers would overwrite each other's digits every second.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTicker(millis, this);
        timer.start();
    }

    /**
     * Stops further ticks and the finish callback; the ticker reference is kept, so a later
     * setTimer simply replaces it.
     */
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    private void onTimerFinished() {
        setTitle("已结束");
        // A zero or negative duration still shows the end title but skips the listener:
        // setTimer(0) finishes at once and onCountDownFinished is never called.
        if (totalMillis > 0 && listener != null) {
            listener.onCountDownFinished();
        }

    }

    private void updateTimeViews(long millis) {
        // day, hour, minutes, seconds
        String[] times = TimeFormatUtil.splitCountDown(millis);
        dayView.setText(times[0]);
        hourView.setText(times[1]);
        minutesView.setText(times[2]);
        secondsView.setText(times[3]);
    }

    public void setListener(CountDownListener listener) {
        this.listener = listener;
    }


    // Holds the layout weakly so a running timer does not leak the view.
    private static class CountDownTicker extends CountDownTimer {

        private WeakReference<TimeCountDownLayoutNew> ownerRef;


        public CountDownTicker(long millisInFuture,
                               TimeCountDownLayoutNew owner) {
            // A 1000 ms interval makes the digits advance about once per second, each tick
            // carrying the time still left.
            super(millisInFuture, 1000);
            ownerRef = new WeakReference<TimeCountDownLayoutNew>(owner);
        }


        @Override
        public void onFinish() {
            TimeCountDownLayoutNew owner = ownerRef.get();
            // The layout has already been collected, so there is nothing to update and the
            // callback just returns.
            if (owner == null) {
                cancel();
                return;
            }
            owner.onTimerFinished();
        }


        @Override
        public void onTick(long millisUntilFinished) {
            TimeCountDownLayoutNew owner = ownerRef.get();
            // Same guard as onFinish: with no layout left, cancelling stops the remaining ticks.
            if (owner == null) {
                cancel();
                return;
            }
            owner.updateTimeViews(millisUntilFinished);
        }
    }

    public interface CountDownListener {
        void onCountDownFinished();
    }
}
