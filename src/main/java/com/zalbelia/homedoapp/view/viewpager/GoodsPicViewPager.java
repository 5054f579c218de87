/*
 * Records how far each touch gesture on the pager moves horizontally, from press to release, and
 * still passes every event on to the normal ViewPager handling. The distance is kept in
 * motionValue. Callers read it with getMotionValue after a swipe and can reset it with
 * setMotionValue.
 */
package com.zalbelia.homedoapp.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.zalbelia.homedoapp.utils.LogUtil;

/**
 * 货品详情顶部轮播图
 *
 */

public class GoodsPicViewPager extends ViewPager {
    private float beforeX;
    private float motionValue;
    private boolean isCanScroll = false;


    public GoodsPicViewPager(Context context) {
        super(context);
    }

    public GoodsPicViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When isCanScroll is true, touches go straight to the pager and motionValue keeps its
        // previous value.
        if (isCanScroll) {
            return super.dispatchTouchEvent(ev);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                beforeX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
                // 记录本次手势的水平滑动距离
                float afterX = ev.getX();
                // Positive when the finger moved right and negative when it moved left; e.g. a
                // press at x=300 and a release at x=120 gives -180.
                motionValue = afterX - beforeX;
                LogUtil.i("====", "motionValue" + motionValue);
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    public float getMotionValue() {
        return motionValue;
    }

    public void setMotionValue(float motionValue) {
        this.motionValue = motionValue;
    }
}
