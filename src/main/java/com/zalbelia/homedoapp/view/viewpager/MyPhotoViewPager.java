/*
 * ViewPager whose touch handling catches IllegalArgumentException from the base class, logging it
 * and reporting the event as not handled instead of letting it escape.
 */
package com.zalbelia.homedoapp.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 查看大图的ViewPager：多指缩放图片时ViewPager会抛出pointerIndex out of range，这里捕获掉
 */
public class MyPhotoViewPager extends ViewPager {

    public MyPhotoViewPager(Context context) {
        super(context);
    }

    public MyPhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false marks the event as not consumed by this pager.
            e.printStackTrace();
            return false;
        }
    }
}
