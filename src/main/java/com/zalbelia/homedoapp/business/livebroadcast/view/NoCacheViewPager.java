/*
 * ViewPager that keeps only one neighboring page alive on each side, set in both constructors; the
 * nested listener interface adds nothing to ViewPager's own.
 */
package com.zalbelia.homedoapp.business.livebroadcast.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 只保留当前页左右各一页的 ViewPager
 */
public class NoCacheViewPager extends ViewPager {

    public NoCacheViewPager(Context context) {
        super(context);
        setOffscreenPageLimit(1);
    }

    public NoCacheViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOffscreenPageLimit(1);
    }

    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }
}
