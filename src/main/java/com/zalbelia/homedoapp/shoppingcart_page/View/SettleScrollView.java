/*
 * A ScrollView that reports its vertical scroll position to one optional listener each time the
 * content scrolls. Setting a new listener replaces the old one, and null stops the reports.
 */
package com.zalbelia.homedoapp.shoppingcart_page.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class SettleScrollView extends ScrollView {

    private ScrollListener listener;

    public SettleScrollView(Context context) {
        super(context);
    }

    public SettleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SettleScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (listener != null) {
            // Only the new top offset t is passed on. The listener's parameter is called height,
            // but it receives this offset.
            listener.onScrolled(t);
        }
    }

    public void setListener(ScrollListener listener) {
        this.listener = listener;
    }

    public interface ScrollListener {
        /**
         * 当发生滚动时
         */
        void onScrolled(int height);
    }
}
