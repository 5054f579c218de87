/*
 * Main-thread countdown driven by a single Runnable on a Handler. start fixes an end time from
 * elapsedRealtime and posts the tick. Each tick reports the remaining time and reposts itself
 * until the end time passes, then onFinish runs. Ticks always run on the main looper, whichever
 * thread calls start or cancel.
 */
package com.zalbelia.homedoapp.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 倒计时，与 CountDownTimer 相同，但总时长可在开始前重新设置
 */
public abstract class CountDownTimerUtil {

    private long mMillisInFuture;
    private final long mCountdownInterval;
    private long mStopTimeInFuture;
    /**
     * The tick checks this flag, so a run that was already dequeued when cancel is called does
     * nothing.
     */
    private boolean mCancelled = false;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mCancelled) {
                return;
            }
            long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
            if (millisLeft <= 0) {
                onFinish();
            } else {
                onTick(millisLeft);
                // The wait never exceeds what remains. With 2500 ms left and a 1000 ms interval,
                // ticks report about 2500, 1500 and 500. A final 500 ms wait then lands on
                // onFinish.
                mHandler.postDelayed(this, Math.min(millisLeft, mCountdownInterval));
            }
        }
    };

    public CountDownTimerUtil(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
    }

    /**
     * 设置总时长，下次 start 时生效
     */
    public void setMillisInFuture(long millisInFuture) {
        mMillisInFuture = millisInFuture;
    }

    public synchronized final void cancel() {
        mCancelled = true;
        mHandler.removeCallbacks(mTick);
    }

    public synchronized final CountDownTimerUtil start() {
        mCancelled = false;
        // Pending ticks are removed first, so calling start twice restarts the countdown instead
        // of running two loops.
        mHandler.removeCallbacks(mTick);
        if (mMillisInFuture <= 0) {
            // A total of 0 or less finishes at once, synchronously on the caller's thread.
            onFinish();
            return this;
        }
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes.
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        mHandler.post(mTick);
        return this;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
}
