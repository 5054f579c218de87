/*
 * A ViewPager that measures each horizontal swipe. It records the x position when the finger goes
 * down, and when the finger lifts it stores the signed distance moved in motionValue, which
 * callers can read or reset. Every event is still passed on to the normal ViewPager handling, so
 * paging itself is unchanged.
 */
package com.zalbelia.homedoapp.goods_page.view.sku;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.zalbelia.homedoapp.utils.LogUtil;

public class GoodsPicViewPager extends ViewPager {


//-------------------------------手势控制---------------------------


    /**
     * 记录手指按下时的横坐标。
     */
    private float downX;
    private float motionValue;


    public float getMotionValue() {
        return motionValue;
    }

    public void setMotionValue(float motionValue) {
        this.motionValue = motionValue;
    }

    /**
     * When true, events skip the measuring and go straight to the ViewPager, so motionValue keeps
     * its last value.
     */
    private boolean touchPassThrough = false;

    public GoodsPicViewPager(Context context) {
        super(context);
    }

    public GoodsPicViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(touchPassThrough){
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
                // Lift x minus down x. For example, down at 300 and up at 120 gives -180, a
                // leftward swipe. A move to the right is positive.
                motionValue = ev.getX()-downX;
                LogUtil.d("====","motionValue"+motionValue);
                break;
        }
        return super.dispatchTouchEvent(ev);//如果不需要向下传递则注释掉这行
    }

}
