/*
 * A bridge-enabled WebView that passes each scroll change to at most one listener, giving the new
 * horizontal and vertical offsets. The base class handles the change first. Setting a listener
 * replaces the previous one, and setting null stops the callbacks.
 */
package com.zalbelia.homedoapp.h5_parse;

import android.content.Context;
import android.util.AttributeSet;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * 相应滚动位置监听的WebView
 */
public class ScrollObservableWebView extends BridgeWebView {

    public ScrollObservableWebView(Context context) {
        super(context);
    }

    public ScrollObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollObservableWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private OnScrollChangedListener scrollListener;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // Only the new offsets are passed on. The old ones are dropped.
            scrollListener.onScrolled(l , t);
        }
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.scrollListener = listener;
    }

    public interface OnScrollChangedListener {
        void onScrolled(int scrollX, int scrollY);
    }

}
