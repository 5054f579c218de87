/*
 * WebView that measures itself to its full content height, so that an enclosing scroll container
 * does the scrolling.
 */
package com.zalbelia.homedoapp.business.livebroadcast.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 放在可滚动父布局中的 WebView：按内容高度展开，由父布局负责滚动
 */
public class CustomNestedScrollWebView extends WebView {

    public CustomNestedScrollWebView(Context context) {
        super(context);
    }

    public CustomNestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNestedScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps its mode in the top two bits, so the size must fit in 30 bits.
        // MAX_VALUE >> 2 is the largest such size, and AT_MOST lets the content grow up to it.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
