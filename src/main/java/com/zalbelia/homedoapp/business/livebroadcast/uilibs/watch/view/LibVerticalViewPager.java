/*
 * Pages vertically by giving the horizontal ViewPager touches with x and y swapped and rescaled,
 * so vertical drags turn pages, while LiveTransformer lays the pages out vertically. setScroll
 * gates input: until it enables scrolling, every touch is consumed.
 */
package com.zalbelia.homedoapp.business.livebroadcast.uilibs.watch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.zalbelia.homedoapp.utils.ToastUtils;
import com.youth.banner.util.LogUtils;

public class LibVerticalViewPager extends ViewPager {

    private float beforeX;
    private float beforeY;
    public static final int INTERVAL = 50;
    private boolean isScroll = false;
    private boolean topScroll = false;
    private boolean bottomScroll = false;

    public LibVerticalViewPager(Context context) {
        super(context);
    }

    public LibVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor installs the transformer; instances built with just a Context page
        // without it.
        setPageTransformer(false, new LiveTransformer());
    }

    // 交换x和y坐标，让横向的ViewPager按纵向处理滑动
    private MotionEvent swapTouchEvent(MotionEvent event) {
        float width = getWidth();
        float height = getHeight();

        // On a 1080 by 1920 view, a touch at (108, 1536) becomes (864, 192).
        event.setLocation(event.getY() / height * width, event
                .getX()
                / width * height);

        return event;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Scrolling is off by default, so until setScroll enables it no event reaches the pager.
        if (!isScroll) return true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                beforeY = event.getY();
                beforeX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float leftScroll = beforeX - event.getX();
                float rightScroll = event.getX() - beforeX;
                float topScroll = beforeY - event.getY();
                float bootomScroll = event.getY() - beforeY;
                // An upward drag over 50 px is consumed with a toast while topScroll is false, and
                // a downward drag is handled the same way while bottomScroll is false.
                if (topScroll > INTERVAL) {
                    if (!this.topScroll){
                        ToastUtils.show("没有更多数据了！");
                        return true;
                    }

                } else if (bootomScroll > INTERVAL) {
                    if (!bottomScroll) {
                        ToastUtils.show("没有更多数据了！");
                        return true;
                    }

                }


                // Horizontal drags over 50 px are consumed, even when a vertical move was allowed.
                if (leftScroll > INTERVAL) {//left
                    LogUtils.e("left");
                    return true;
                } else if (rightScroll > INTERVAL) {//right
                    LogUtils.e("right");
                    return true;
                }
                break;
        }
        return super.onTouchEvent(swapTouchEvent(event));
    }

    @Override
    protected boolean isChildrenDrawingOrderEnabled() {
        // setPageTransformer asks for a custom drawing order; both overrides keep it off, so
        // children draw in index order.
        return false;
    }

    @Override
    protected void setChildrenDrawingOrderEnabled(boolean enabled) {
        super.setChildrenDrawingOrderEnabled(false);
    }

    public void setScroll(boolean isScroll,boolean topScroll, boolean bottomScroll){
        this.isScroll = isScroll;
        this.topScroll = topScroll;
        this.bottomScroll = bottomScroll;
    }
}
