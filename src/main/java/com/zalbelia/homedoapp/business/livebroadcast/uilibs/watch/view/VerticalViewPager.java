/*
 * Makes a ViewPager page vertically. A page transformer cancels the built-in horizontal slide and
 * stacks pages by height instead, while swapXY remaps touch coordinates so the base class's
 * horizontal gesture handling responds to vertical drags. dispatchTouchEvent first gates every
 * touch on the flags set through setScroll: until setScroll is called with isScroll true, all
 * touches are consumed and nothing reaches the pager or its pages. The topScroll and bottomScroll
 * flags then decide which drag directions are let through.
 */
package com.zalbelia.homedoapp.business.livebroadcast.uilibs.watch.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zalbelia.homedoapp.utils.ToastUtils;

public class VerticalViewPager extends ViewPager {

    /**
     * Defaults to false, so touches are swallowed until setScroll enables them.
     */
    private boolean isScroll = false;
    private boolean topScroll = false;
    private boolean bottomScroll = false;

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VerticalViewPager(Context context) {
        super(context);
        init();
    }

    @SuppressLint("NewApi")
    private void init() {
        setPageTransformer(true, new VerticalPageTransformer());
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    private class VerticalPageTransformer implements PageTransformer {

        @Override
        public void transformPage(View view, float position) {
            // Position runs from -1 to 1 around the current page; shifting by width times minus
            // position undoes the pager's own horizontal offset, and then shifting by position
            // times height places the next page (position 1) exactly one page height below.
            view.setTranslationX(view.getWidth() * -position);
            float yPosition = position * view.getHeight();
            view.setTranslationY(yPosition);
        }

    }

    /**
     * 交换x y坐标的轴
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();

        // Maps each coordinate proportionally onto the other axis, changing the event in place;
        // for example, on a 1080x1920 view, y = 480 becomes x = 270. Applying the swap twice gives
        // back the original point, which onInterceptTouchEvent relies on.
        float swappedX = (ev.getY() / height) * width;
        float swappedY = (ev.getX() / width) * height;
        ev.setLocation(swappedX, swappedY);
        return ev;
    }

    private float beforeY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!isScroll) {
            return true;
        }
        int action = ev.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                beforeY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 得到每次移动的y方向的手指移动差值
                float afterY = ev.getY() - beforeY;
                // A negative difference means the finger moved up; that move is blocked unless
                // topScroll is set. A positive difference is blocked unless bottomScroll is set. A
                // blocked move returns true without reaching the pager and shows a toast on every
                // blocked move event.
                if (afterY < 0 && !topScroll) {
                    ToastUtils.show("没有更多数据了！");
                    return true;
                }
                else if (afterY > 0 && !bottomScroll) {
                    ToastUtils.show("没有更多数据了！");
                    return true;
                } else {
                    // The reference point advances only on allowed moves, so each difference is
                    // measured from the last move that was passed on.
                    beforeY = ev.getY();
                }
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        swapXY(ev); // return touch coordinates to original reference frame for any child views
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Unlike interception, the event is not swapped back afterwards, so anything that reads it
        // after this call sees swapped coordinates.
        return super.onTouchEvent(swapXY(ev));
    }

    /**
     * isScroll turns all touch handling on or off, while topScroll and bottomScroll allow upward
     * and downward drags respectively.
     */
    public void setScroll(boolean isScroll, boolean topScroll, boolean bottomScroll) {
        this.isScroll = isScroll;
        this.topScroll = topScroll;
        this.bottomScroll = bottomScroll;
    }
}
