// Stand-in for AndroidImageSlider (com.daimajia.slider), whose served 1.1.5 is built on the old
// android.support library (and nineoldandroids, Picasso) and cannot load in this androidx app:
// the pager inside a SliderLayout.
package com.daimajia.slider.library.Tricks;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerEx extends ViewPager {

    public ViewPagerEx(Context context) {
        super(context);
    }

    public ViewPagerEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Never called here; the library's ViewPagerEx reports page changes through it.
     */
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
