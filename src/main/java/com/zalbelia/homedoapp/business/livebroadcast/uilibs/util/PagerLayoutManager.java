/*
 * Vertical LinearLayoutManager that snaps to one full page per fling and reports page events.
 * scrollVerticallyBy records the last scroll direction, child detach events report the page
 * leaving, and scroll-idle reports the page that settled. It also reports when the first page is
 * attached.
 */
package com.zalbelia.homedoapp.business.livebroadcast.uilibs.util;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 竖向整页滑动的 LayoutManager：每次停在一整页上，并回调页面的选中与释放
 */
public class PagerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnPageChangedListener onPageChangedListener;
    /** 手指滑动的方向，大于等于 0 为向下一页 */
    private int drift;

    public PagerLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // The snap helper makes every fling stop on a whole page.
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View child) {
                // Fires when a child attaches while exactly one child exists, which is the case
                // when the first page is laid out.
                if (onPageChangedListener != null && getChildCount() == 1) {
                    onPageChangedListener.onPageInitComplete();
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View child) {
                if (onPageChangedListener != null) {
                    // isNext is derived from the last recorded dy, so a page pushed off by forward
                    // scrolling reports true.
                    onPageChangedListener.onPageRelease(getPosition(child), drift >= 0);
                }
            }
        });
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // Only the idle state reports a selection, after the snap has settled.
            View snapView = snapHelper.findSnapView(this);
            if (snapView != null && onPageChangedListener != null) {
                int position = getPosition(snapView);
                // isBottom is true on the last item; with 5 items, settling on index 4 gives true.
                onPageChangedListener.onPageSelected(position, position == getItemCount() - 1);
            }
        }
        super.onScrollStateChanged(state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Recorded before delegating, so detach callbacks raised during this scroll already see
        // the new direction.
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    public void setOnPageChangedListener(OnPageChangedListener listener) {
        this.onPageChangedListener = listener;
    }

    public interface OnPageChangedListener {
        /** 第一页布局完成 */
        void onPageInitComplete();

        /** 页面滑出 */
        void onPageRelease(int position, boolean isNext);

        /** 页面选中 */
        void onPageSelected(int position, boolean isBottom);
    }
}
