/*
 * Scroll view that claims a touch gesture from its parent while the user scrolls inside it, but
 * gives it back once a drag pushes past the bottom. dispatchTouchEvent records on each DOWN
 * whether the content is already at the bottom; if so, a later MOVE whose finger has gone more
 * than 2 px up from the down point stops the claim for the rest of the gesture.
 * onInterceptTouchEvent separately takes moves whose accumulated vertical travel exceeds the
 * horizontal travel. Scroll position changes are forwarded to an optional listener.
 */
package com.zalbelia.homedoapp.view.goods_detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

/**
 * 自定义滚动view
 * 自定义滚动事件
 * 注意 不做2指手势单独处理
 */
public class CustScrollView extends ScrollView {


    boolean atBottom = true;
    /**
     * Raw screen Y of the latest DOWN, read back through getLastTouchY.
     */
    float lastTouchY = 0;
    /**
     * Reset to true on each DOWN; once set false it stays false until the next DOWN.
     */
    boolean interceptEnabled = true;
    private int mode =1;
    private Context context;
    private ScrollViewListener listener2 = null;

    public CustScrollView(Context context) {
        this(context,null);
    }

    public CustScrollView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CustScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                lastTouchY = ev.getRawY();
                interceptEnabled = true;
                // Counts as bottom when the visible bottom edge is within 2 px of the scroll
                // range, e.g. scrollY 798 + height 1000 >= 1800 - 2.
                if (getScrollY() + getMeasuredHeight() >= computeVerticalScrollRange()-2) {
                    atBottom = true;
                } else {
                    atBottom = false;
                }
        }
        else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                // After the hand-off, every remaining MOVE of the gesture is refused and the
                // parent stays free to intercept.
                if (!interceptEnabled) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }
                // A raw Y drop of more than 2 px means the finger moved up, trying to scroll past
                // the end, e.g. down at 500 and now at 495 gives 5 > 2.
                if (atBottom && lastTouchY - ev.getRawY() > 2) {
                    interceptEnabled = false;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }
        }
        // All other events, including UP, keep asking the parent not to intercept while the claim
        // is still active.
        getParent().requestDisallowInterceptTouchEvent(interceptEnabled);
        return super.dispatchTouchEvent(ev);
    }

    public float getLastTouchY() {
        return lastTouchY;
    }


    private float totalDeltaY;
    private float totalDeltaX;
    private float downX;
    private float downY;
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                totalDeltaY = 0;
                totalDeltaX = 0;
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float curX = event.getX();
                float curY = event.getY();
                // Adds the absolute distance from the down point on each MOVE, not the step since
                // the last move, so the totals only grow within a gesture; only their ratio
                // decides.
                totalDeltaX += Math.abs(curX - downX);
                totalDeltaY += Math.abs(curY - downY);
                // Returning true intercepts the gesture from the children, so the vertical drag
                // scrolls this view instead of being handled by a child.
                if (totalDeltaX < totalDeltaY) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    public interface ScrollViewListener {
        void onScrollChanged2(CustScrollView scrollView,int x,int y,int oldx,int oldy);
    }
    public void setScrollViewListener(ScrollViewListener listener){
        this.listener2 = listener;
    }
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // The listener is optional; nothing is forwarded when none is set.
        if (listener2 != null){
            listener2.onScrollChanged2(this, l, t, oldl, oldt);
        }
    }
    private RelativeLayout titleLayout;
    private RelativeLayout stickyLayout;
    public void setTitle(RelativeLayout title,RelativeLayout stickyLayout){
        this.titleLayout = title;
        this.stickyLayout = stickyLayout;
    }


}
