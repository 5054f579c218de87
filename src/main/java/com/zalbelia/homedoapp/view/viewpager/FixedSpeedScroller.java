/*
 * Scroller that ignores any requested scroll duration and uses its own, which is 1500 ms unless
 * changed, so every scroll it drives takes the same time.
 */
package com.zalbelia.homedoapp.view.viewpager;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 固定滑动时长的Scroller，通过反射替换ViewPager的mScroller来控制翻页速度
 */
public class FixedSpeedScroller extends Scroller {

    private int mDuration = 1500;

    public FixedSpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration argument is dropped in favour of mDuration.
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    /**
     * Affects only scrolls started after this call.
     */
    public void setmDuration(int duration) {
        mDuration = duration;
    }
}
