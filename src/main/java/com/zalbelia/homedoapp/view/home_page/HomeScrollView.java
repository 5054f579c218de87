/*
 * Vertical scroll view for the home page that fades in a title background and shows a duplicate
 * top tab bar once the content scrolls near a tab row, and that shares touch gestures with its
 * parent. dispatchTouchEvent keeps the parent from intercepting until an upward drag starts while
 * the content is already at the bottom, then hands the gesture over. onInterceptTouchEvent claims
 * gestures that are mostly vertical. The title, tab and top tab views must be set before the first
 * scroll, since onScrollChanged uses them directly.
 */
package com.zalbelia.homedoapp.view.home_page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.zalbelia.homedoapp.utils.DensityUtil;

public class HomeScrollView extends ScrollView {
    private RelativeLayout titleView;
    private LinearLayout tabLayout;
    private LinearLayout topTabLayout;
    private RelativeLayout parentLayout;
    private LinearLayout contentLayout;
    private float downX, downY, totalDeltaX, totalDeltaY;

    boolean atBottom = true;
    float downRawY = 0;
    /**
     * While true, the final call in dispatchTouchEvent asks the parent not to intercept; it is
     * reset to true on every down event.
     */
    boolean allowParentIntercept = true;

    public HomeScrollView(Context context, AttributeSet attrs,
                          int defStyle) {
        super(context, attrs, defStyle);
    }

    public HomeScrollView(Context context) {
        this(context, null);
    }

    public HomeScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The parent must be a RelativeLayout and the first child a LinearLayout, or these casts
        // throw.
        parentLayout = (RelativeLayout) getParent();
        contentLayout = (LinearLayout) getChildAt(0);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The title background is either fully opaque or fully transparent, switching at 75 dp of
        // scroll.
        if (t >= DensityUtil.dip2px(getContext(), 75.0F)) {
            titleView.getBackground().setAlpha(255);
        } else {
            titleView.getBackground().setAlpha(0);
        }

        int[] location = new int[2];
        tabLayout.getLocationInWindow(location);
        // The top tab row appears once the scroll reaches 44 dp above the tab row's top. A row at
        // 600 px with 44 dp = 132 px is shown from t = 468.
        if (t >= tabLayout.getTop() - DensityUtil.dip2px(getContext(), 44.0F)) {
            topTabLayout.setVisibility(VISIBLE);
        } else {
            topTabLayout.setVisibility(GONE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downRawY = event.getRawY();

            // The content counts as at the bottom when the scroll offset plus the view height is
            // within 2 px of the scroll range.
            allowParentIntercept = true;
            /**
             * -2进行容错处理
             */
            if (getScrollY() + getMeasuredHeight() >= computeVerticalScrollRange() - 2) {
                //滚动到了底部
                atBottom = true;
            } else {
                //没有滚动到底部
                atBottom = false;
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

            if (allowParentIntercept == false) {
                getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            } else {

                //向上移动
                if (atBottom && downRawY - event.getRawY() > 2) {
                    // At the bottom, an upward drag of more than 2 px (raw Y falling, say from 800
                    // to 797) hands the rest of the gesture to the parent. Later moves then return
                    // false at once.
                    allowParentIntercept = false;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }
            }
        }

        getParent().requestDisallowInterceptTouchEvent(allowParentIntercept);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                totalDeltaX = totalDeltaY = 0;
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                float moveY = event.getY();
                float deltaX = Math.abs(moveX - downX);
                float deltaY = Math.abs(moveY - downY);
                // Each move adds its absolute distance from the down point, not from the previous
                // move, so the totals grow quickly. Moves at offsets (5,10) then (8,20) give
                // totals 13 and 30, a vertical gesture that is intercepted unless the vertical
                // scale is 0.
                totalDeltaX += deltaX;
                totalDeltaY += deltaY;
                if (totalDeltaX < totalDeltaY) {
                    //以纵向滑动为主时：纵向缩放为0则不拦截，否则拦截
                    if (getScaleY() == 0) {
                        return false;
                    } else {
                        return true;
                    }
                } else {
                    return super.onInterceptTouchEvent(event);
                }
        }
        return super.onInterceptTouchEvent(event);
    }

    public void setTitleView(RelativeLayout titleView) {
        this.titleView = titleView;
    }

    public void setTabLayout(LinearLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    public void setTopTabLayout(LinearLayout topTabLayout) {
        this.topTabLayout = topTabLayout;
    }
}
