/*
 * Static view helpers: a height that also works before layout, a one-second click throttle shared
 * across the app, and an on-screen visibility check.
 */
package com.zalbelia.homedoapp.utils;

import android.graphics.Rect;
import android.view.View;

/**
 * 控件工具
 */
public class ViewUtil {

    /**
     * 两次点击的最短间隔
     */
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Shared by every caller of isFastClick, so one click anywhere blocks all others for a second;
     * it starts at 0, so the first click always passes.
     */
    private static long lastClickTime;

    /**
     * 控件高度：已布局的取实际高度，否则先测量
     */
    public static int getViewHeight(View view) {
        if (view == null) {
            return 0;
        }
        if (view.getHeight() > 0) {
            return view.getHeight();
        }
        // A view that has not been laid out reports 0 from getHeight, so it is measured with no
        // size limit and returns its natural height.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredHeight();
    }

    /**
     * 防止连续点击：距上次点击超过一秒返回 true(可以响应)，否则返回 false
     */
    public static boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        // Example: clicks at 5000 and 5600 ms; the second is rejected, and lastClickTime stays
        // 5000.
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime;
            return true;
        }
        return false;
    }

    /**
     * 控件是否显示在屏幕上
     */
    public static boolean isVisible(View view) {
        // getLocalVisibleRect is false when no part of the view lies inside its clipping area, for
        // example when it is scrolled off screen.
        return view != null && view.getVisibility() == View.VISIBLE && view.getLocalVisibleRect(new Rect());
    }
}
