/*
 * Wraps a click listener so a tap runs banRecycleClick only when more than 1500 ms have passed
 * since the last accepted tap.
 */
package com.zalbelia.homedoapp.business.news.utils;

import android.view.View;

/**
 * 防止频繁点击
 */
public abstract class BanRecycleDealInterface implements View.OnClickListener {

    private static final long TIME_INTERVAL = 1500L;
    // 本次点击的时间
    private long currentTime;
    // 最后一次点击的时间
    private long lastTime = 0;

    @Override
    public void onClick(View v) {
        currentTime = System.currentTimeMillis();
        // The first tap always passes, since lastTime starts at 0.
        if ((currentTime - lastTime) > TIME_INTERVAL) {
            lastTime = currentTime;
            banRecycleClick(v);
        }
    }

    public abstract void banRecycleClick(View v);

}
