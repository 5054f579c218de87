/*
 * ScrollView for the news details page that reports every scroll offset change to one registered
 * listener after the normal ScrollView handling; with no listener set, scrolling works unchanged.
 */
package com.zalbelia.homedoapp.business.news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 资讯详情页的 ScrollView：把滚动位置回调给页面
 */
public class NewsDetailsScrollView extends ScrollView {

    private ScrollViewListener scrollViewListener;

    public NewsDetailsScrollView(Context context) {
        super(context);
    }

    public NewsDetailsScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewsDetailsScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        // The superclass runs first, so the listener sees offsets after ScrollView has finished
        // its own handling for this change.
        super.onScrollChanged(x, y, oldX, oldY);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(x, y, oldX, oldY);
        }
    }

    /**
     * Receives the new and previous horizontal and vertical scroll offsets in pixels.
     */
    public interface ScrollViewListener {
        void onScrollChanged(int x, int y, int oldX, int oldY);
    }
}
