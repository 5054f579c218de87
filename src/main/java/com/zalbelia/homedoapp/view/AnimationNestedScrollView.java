/*
 * NestedScrollView that reports every offset change to one listener and signals downward
 * scrolling. It detects that scrolling has stopped by checking the offset every 100 ms until two
 * readings match. Each scroll event records the offset and restarts that check, so the stop event
 * fires once after the last movement.
 */
package com.zalbelia.homedoapp.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * 可监听滚动距离的NestedScrollView，用于首页等页面随滚动改变标题栏（搜索框缩放、背景渐变）
 */
public class AnimationNestedScrollView extends NestedScrollView {

    /**
     * 滚动停止的判断间隔
     */
    private static final int STOP_CHECK_DELAY = 100;

    private OnAnimationScrollChangeListener listener;
    /**
     * The offset seen at the last scroll event or check; stopChecker compares the current offset
     * against it.
     */
    private int lastScrollY;

    private final Runnable stopChecker = new Runnable() {
        @Override
        public void run() {
            // Equal readings 100 ms apart mean scrolling has ended. Otherwise the new offset is
            // stored and checked again.
            if (lastScrollY == getScrollY()) {
                if (listener != null) {
                    listener.onScrollStop();
                }
            } else {
                lastScrollY = getScrollY();
                postDelayed(this, STOP_CHECK_DELAY);
            }
        }
    };

    public AnimationNestedScrollView(Context context) {
        super(context);
    }

    public AnimationNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimationNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnAnimationScrollListener(OnAnimationScrollChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Without a listener nothing is tracked, and no stop check is scheduled.
        if (listener == null) {
            return;
        }
        listener.onScrollChanged(getScrollY());
        // t greater than oldt means the content moved up. Upward scrolling has no matching call.
        if (t > oldt) {
            listener.onScrollDown();
        }
        lastScrollY = getScrollY();
        // Removing the pending check before posting keeps only one check waiting. For example,
        // events at 0, 30 and 60 ms leave a single check at 160 ms.
        removeCallbacks(stopChecker);
        postDelayed(stopChecker, STOP_CHECK_DELAY);
    }

    public interface OnAnimationScrollChangeListener {
        /**
         * @param dy 当前滚动的距离
         */
        void onScrollChanged(float dy);

        /**
         * 滚动停止
         */
        default void onScrollStop() {
        }

        /**
         * 向下滚动（内容上移）
         */
        default void onScrollDown() {
        }
    }
}
