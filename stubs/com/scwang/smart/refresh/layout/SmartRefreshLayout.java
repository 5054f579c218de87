// Stand-in for SmartRefreshLayout (io.github.scwang90:refresh-layout-kernel): the served AARs are
// built on the old android.support library and cannot load in this androidx app. Wraps one
// scrolling content view: pulled down at its top it refreshes, pulled up at its end it loads more;
// the content follows the finger and springs back when the caller finishes.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    /** 手指移动距离与内容移动距离之比 */
    private static final float DRAG_RATE = 0.5f;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private final int touchSlop;
    private final int triggerDistance;
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        // 刷新后可以重新加载更多
        noMoreData = false;
        springBack();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        springBack();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        springBack();
        return this;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void springBack() {
        View content = getContent();
        if (content != null) {
            content.animate().translationY(0).setDuration(200).start();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = getContent();
        if (content == null || refreshing || loading) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // Pulling down starts only once a refresh listener is set, unlike
                // SmartRefreshLayout, where refresh is on by default without one.
                if (dy > touchSlop && refreshListener != null && !content.canScrollVertically(-1)) {
                    dragging = true;
                } else if (-dy > touchSlop && loadMoreListener != null && !noMoreData
                        && !content.canScrollVertically(1)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getContent();
        if (content == null || !dragging) {
            return super.onTouchEvent(ev);
        }
        float offset = (ev.getY() - downY) * DRAG_RATE;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationY(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && offset >= triggerDistance && refreshListener != null) {
                    refreshing = true;
                    // The gap left above or below the content stays empty because no header or
                    // footer view is drawn, unlike SmartRefreshLayout, which shows its header and
                    // footer there.
                    content.animate().translationY(triggerDistance).setDuration(150).start();
                    refreshListener.onRefresh(this);
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && -offset >= triggerDistance
                        && loadMoreListener != null && !noMoreData) {
                    loading = true;
                    content.animate().translationY(-triggerDistance).setDuration(150).start();
                    loadMoreListener.onLoadMore(this);
                } else {
                    springBack();
                }
                return true;
            default:
                return true;
        }
    }
}
