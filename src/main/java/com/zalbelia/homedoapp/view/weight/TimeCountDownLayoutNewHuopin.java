/*
 * Countdown for a group-buy item that keeps two displays in step. One is the set of separate day,
 * hour, minute and second views; the other is the single pintuanTime line, which joins the title,
 * time parts, separators and end text and colors parts of them with NC53. setTimer cancels any
 * earlier timer and starts a one-second CountDownTimer that holds the view weakly. Each tick
 * rewrites the separate views first and then rebuilds the joined line from their current texts. At
 * the end, the listener is called first, and then finishContent replaces the line with a fixed
 * all-zero text.
 */
package com.zalbelia.homedoapp.view.weight;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.DateUtil;

import java.lang.ref.WeakReference;

/**
 * 活品详情的时间组件
 */

public class TimeCountDownLayoutNewHuopin extends RelativeLayout {

    private TextView mTitleTv;
    private TextView mHourTv, hourDiliver;
    private TextView mMinutesTv, minutesDiliver;
    private TextView mDayTv, mSecondsTv, mDayContent;
    private TimeCountDownTimer mTimer;
    private TextView pintuanTime;
    private String content;
    private Context context;

    public TimeCountDownLayoutNewHuopin(Context context) {
        this(context, null);
        // Views built in code never receive onFinishInflate, so the fields are bound here after
        // inflation.
        initView();
    }

    /**
     * Styles only the joined line, not the separate time views; initView must have run first.
     */
    public void setContentTextSize(float contentTextSize) {
        this.pintuanTime.setTextSize(contentTextSize);
    }

    public void setContentTextColor(int contentTextColo) {
        this.pintuanTime.setTextColor(contentTextColo);
    }

    /**
     * 拼团成员数量
     */
    private String cantuanCount;

    /**
     * Called when the countdown ends, before the joined line is reset to all zeros.
     */
    public interface TimeCountDownListener {

        void timerFinish();
    }

    /**
     * Day number plus its unit label, or empty when the day part is "00"; it is inserted into the
     * joined line between the title and the hours.
     */
    private String dayContent;
    private TextView mEndTv;

    public TimeCountDownLayoutNewHuopin(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_time_count_down_new_huopin, this, true);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    private void initView() {
        mTitleTv = (TextView) findViewById(R.id.count_down_title);
        mEndTv = (TextView) findViewById(R.id.count_down_end);
        mDayTv = (TextView) findViewById(R.id.time_day);
        mDayContent = (TextView) findViewById(R.id.time_day_content);
        mHourTv = (TextView) findViewById(R.id.time_hour);
        hourDiliver = (TextView) findViewById(R.id.hour_diliver);
        minutesDiliver = (TextView) findViewById(R.id.minutes_diliver);
        mMinutesTv = (TextView) findViewById(R.id.time_minutes);
        mSecondsTv = (TextView) findViewById(R.id.time_seconds);
        pintuanTime = (TextView) findViewById(R.id.pintuan_time);
    }


    /**
     * 结束倒计时
     */
    public void finishTimer() {
        if (mTimer != null) {
            mTimer.cancel();
        }

    }

    private TimeCountDownListener mListener;

    public void setOnTimeCountDownListener(TimeCountDownListener timeCountDownListener) {
        this.mListener = timeCountDownListener;
    }

    /**
     * 设置结束时间
     */
    public void setTimer(long time) {
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new TimeCountDownTimer(time, this);
        mTimer.start();
    }

    public void setTitle(String title) {
        mTitleTv.setText(title);
        // Also writes the title straight into the joined line, which the next tick or the finish
        // replaces.
        pintuanTime.setText(title);
    }

    public void setTitle(String title, String cantuanCount) {
        // Stores the member count used to color characters starting at index 2; unlike the
        // one-argument form, it leaves the joined line alone until the next tick. A count of "12"
        // covers indexes 2 and 3.
        this.cantuanCount = cantuanCount;
        mTitleTv.setText(title);
    }

    public void setEndTitle(String endTitle) {
        mEndTv.setText(endTitle);
    }

    /**
     * Builds the final line from a fixed all-zero string rather than from the views, but still
     * takes the span bounds from the current title and end texts. setSpan needs 0 <= start <= end
     * <= length, so those texts must fit inside this string. With a 2-character title and
     * 2-character end text, the 15-character line is colored from index 2 to 13, which is the
     * whole time part.
     */
    private void finishContent() {
        content = "剩余00天00:00:00结束";
        SpannableString pintuanSpanTime = new SpannableString(content);
        if (cantuanCount != null) {
            pintuanSpanTime.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.NC53)), 2, 2 + cantuanCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int start = mTitleTv.getText().length();
        int end = content.length() - mEndTv.getText().length();
        pintuanSpanTime.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.NC53)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        pintuanTime.setText(pintuanSpanTime);
    }

    private void timerFinish() {
        // The listener runs before the reset, so during the callback pintuanTime still holds the
        // last tick's line.
        if (mListener != null) {
            mListener.timerFinish();
        }
        finishContent();
    }


    // 剩余03天04:55:25 结束  mTitleTv + dayContent + mHourTv + hourDiliver + mMinutesTv + minutesDiliver + mSecondsTv + mEndTv
    private void timerOnTick(long millisUntilFinished) {
        // A tick with no time left shows the final line at once instead of waiting for onFinish.
        if (millisUntilFinished <= 0) {
            finishContent();
            return;
        }
        String[] timeTexts = DateUtil.timeInfo(millisUntilFinished);
        // When the day part is "00", the day views are cleared and dayContent is emptied, so the
        // joined line goes straight from the title to the hours.
        if (timeTexts[0].equals("00")) {
            mDayTv.setText("");
            mDayContent.setVisibility(GONE);
            dayContent = "";
        } else {
            mDayTv.setText(timeTexts[0]);
            mDayContent.setVisibility(VISIBLE);
            dayContent = mDayTv.getText().toString() + mDayContent.getText().toString();
        }
        mHourTv.setText(timeTexts[1]);
        mMinutesTv.setText(timeTexts[2]);
        mSecondsTv.setText(timeTexts[3]);
        // Reads the views just updated, so it must come after the setText calls. The color runs
        // from the end of the title to the start of the end text; for example, a 2-character
        // title, 15-character middle and 2-character end give a 19-character line colored from 2
        // to 17.
        content = mTitleTv.getText().toString() + dayContent + mHourTv.getText().toString() + hourDiliver.getText().toString()
                + mMinutesTv.getText().toString() + minutesDiliver.getText().toString() + mSecondsTv.getText().toString()
                + mEndTv.getText().toString();
        SpannableString pintuanSpanTime = new SpannableString(content);
        if (cantuanCount != null) {
            pintuanSpanTime.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.NC53)), 2, 2 + cantuanCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int start = mTitleTv.getText().length();
        int end = content.length() - mEndTv.getText().length();
        pintuanSpanTime.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.NC53)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        pintuanTime.setText(pintuanSpanTime);
    }

    /**
     * 时间倒计时器
     */
    private static class TimeCountDownTimer extends CountDownTimer {

        /**
         * Weak reference, so a pending timer does not keep a removed view reachable.
         */
        private WeakReference<TimeCountDownLayoutNewHuopin> mLayoutWR;

        public TimeCountDownTimer(long millisInFuture, TimeCountDownLayoutNewHuopin layout) {
            super(millisInFuture, 1000);
            mLayoutWR = new WeakReference<TimeCountDownLayoutNewHuopin>(layout);
        }

        @Override
        public void onFinish() {
            final TimeCountDownLayoutNewHuopin layout = mLayoutWR.get();
            // The view has been collected, so the timer cancels itself instead of updating it.
            if (layout == null) {
                cancel();
                return;
            }
            layout.timerFinish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            final TimeCountDownLayoutNewHuopin layout = mLayoutWR.get();
            if (layout == null) {
                cancel();
                return;
            }
            layout.timerOnTick(millisUntilFinished);
        }

    }
}
