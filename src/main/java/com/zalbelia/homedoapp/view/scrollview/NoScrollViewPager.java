/*
 * ViewPager that ignores all touch input, so pages change only from code, and the one-argument
 * setCurrentItem switches pages without the slide animation.
 */
package com.zalbelia.homedoapp.view.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 不能左右滑动的ViewPager，只能通过setCurrentItem切换页面
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepts, so child views still receive their touches.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // Always passes false for smooth scrolling; the two-argument form is still available when
        // animation is wanted.
        super.setCurrentItem(item, false);
    }
}
