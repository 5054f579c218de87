/*
 * Runs one shared timer on the main thread. start sets waiting and posts timeoutTask, which clears
 * waiting when the delay ends.
 */
package com.zalbelia.homedoapp.event.timeout;

import android.os.Handler;
import android.os.Looper;

/**
 * 等待超时计时（如立即购买时等待商品详情返回）。
 * start 重新开始计时，到时后计时结束
 */
public class TimeoutManager {

    private static final TimeoutManager INSTANCE = new TimeoutManager();

    private final Handler handler = new Handler(Looper.getMainLooper());

    // 是否在计时中
    private boolean waiting;

    private final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            waiting = false;
        }
    };

    private TimeoutManager() {
    }

    public static TimeoutManager getInstance() {
        return INSTANCE;
    }

    /**
     * 开始计时，之前未结束的计时作废
     *
     * @param timeoutMillis 超时时间（毫秒）
     */
    public void start(long timeoutMillis) {
        // Removing the pending task first means only the latest start counts. For example,
        // start(3000) followed by start(5000) one second later clears waiting five seconds after
        // the second call.
        handler.removeCallbacks(timeoutTask);
        waiting = true;
        handler.postDelayed(timeoutTask, timeoutMillis);
    }
}
