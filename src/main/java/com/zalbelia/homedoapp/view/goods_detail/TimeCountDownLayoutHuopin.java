/*
 * Shows a countdown of days, hours, minutes and seconds in an inflated layout, and switches the
 * title to a finished text when time runs out. setTimer replaces any running timer with a
 * CountDownTick that calls back every second. The tick holds the view only through a WeakReference
 * and cancels itself once the view has been collected.
 */
package com.zalbelia.homedoapp.view.goods_detail;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.util.TimeFormatUtil;

import java.lang.ref.WeakReference;

/**
 * 剩余时间：倒计时
 *
 */

public class TimeCountDownLayoutHuopin extends RelativeLayout {

    private TextView titleText;
    private LinearLayout timeLayout;
    private TextView hourText;
    private TextView minutesText;
    private TextView secondsText;
    private TextView dayText;
    private TextView dayContentText;
    private CountDownTick countDownTimer;

    /**
     * Views created in code are not inflated from XML, so onFinishInflate does not run for them;
     * the views are bound here after the two-argument constructor has inflated the layout.
     */
    public TimeCountDownLayoutHuopin(Context context) {
        this(context, null);
        bindViews();
    }

    public TimeCountDownLayoutHuopin(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_time_count_down_huopin, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // When this view is inflated from XML, binding happens here, once its children exist.
        bindViews();
    }

    private void bindViews() {
        titleText = (TextView) findViewById(R.id.count_down_title);
        timeLayout = (LinearLayout) findViewById(R.id.time_layout);
        dayText = (TextView) findViewById(R.id.time_day);
        dayContentText = (TextView) findViewById(R.id.time_day_content);
        hourText = (TextView) findViewById(R.id.time_hour);
        minutesText = (TextView) findViewById(R.id.time_minutes);
        secondsText = (TextView) findViewById(R.id.time_seconds);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * Cancels the previous timer first so two timers do not update the same fields; each new timer
     * ticks every 1000 ms.
     */
    public void setTimer(long millisInFuture) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTick(millisInFuture, this);
        countDownTimer.start();
    }

    private void showFinished() {
        setTitle("已结束");
    }

    private void updateTime(long millisUntilFinished) {
        // The array is read as day, hour, minute and second at indexes 0 to 3. A day part of "00"
        // clears the day text and hides its label.
        String[] strs = TimeFormatUtil.formatCountDown(millisUntilFinished);
        if (strs[0].equals("00")) {
            dayText.setText("");
            dayContentText.setVisibility(View.GONE);
        } else {
            dayText.setText(strs[0]);
            dayContentText.setVisibility(View.VISIBLE);
        }
        hourText.setText(strs[1]);
        minutesText.setText(strs[2]);
        secondsText.setText(strs[3]);
    }

    private static class CountDownTick extends CountDownTimer {

        /**
         * A weak reference lets the view be garbage-collected while the timer is still scheduled;
         * both callbacks check it and cancel the timer when the view is gone.
         */
        private WeakReference<TimeCountDownLayoutHuopin> owner;

        public CountDownTick(long millisInFuture, TimeCountDownLayoutHuopin owner) {
            super(millisInFuture, 1000);
            this.owner = new WeakReference<>(owner);
        }

        @Override
        public void onFinish() {
            TimeCountDownLayoutHuopin timeCountDownLayout = owner.get();
            if (timeCountDownLayout == null) {
                cancel();
                return;
            }
            timeCountDownLayout.showFinished();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            TimeCountDownLayoutHuopin timeCountDownLayout = owner.get();
            if (timeCountDownLayout == null) {
                cancel();
                return;
            }
            timeCountDownLayout.updateTime(millisUntilFinished);
        }
    }
}
