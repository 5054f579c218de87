/*
 * Finishes the activity once five minutes (300000 ms) pass with no onActivity call. Each call
 * removes the pending finish task and posts it again on the main looper, so only the newest
 * deadline counts and at most one task waits. onPause and shutdown cancel the task without posting
 * it again, while onResume starts the full delay over.
 */
package com.zalbelia.homedoapp.activity.scan.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * 扫码页面5分钟没有扫到码时关闭页面，避免一直开着摄像头耗电
 */
public final class InactivityTimer {

    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finishTask = new Runnable() {
        @Override
        public void run() {
            activity.finish();
        }
    };

    public InactivityTimer(Activity activity) {
        this.activity = activity;
        onActivity();
    }

    /**
     * 有操作（扫到码）时重新计时
     */
    public synchronized void onActivity() {
        handler.removeCallbacks(finishTask);
        handler.postDelayed(finishTask, INACTIVITY_DELAY_MS);
    }

    public synchronized void onPause() {
        handler.removeCallbacks(finishTask);
    }

    public synchronized void onResume() {
        onActivity();
    }

    public void shutdown() {
        handler.removeCallbacks(finishTask);
    }
}
