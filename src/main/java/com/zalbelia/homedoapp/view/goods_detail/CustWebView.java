/*
 * Bridge web view that claims the touch gesture from its parent but hands it back when the page is
 * at its top and the finger pulls down. On each single-finger DOWN it records whether scrollY is
 * 0; a later MOVE more than 2 px downward from that point then stops the claim until the next
 * DOWN. Any event with more than one pointer restores the claim, so multi-finger gestures stay
 * with the web view.
 */
package com.zalbelia.homedoapp.view.goods_detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * 自定义web控件滚动事件
 * 注意 多指触摸时不拦截父控件
 */
public class CustWebView extends BridgeWebView {


    boolean atTop = true;
    float lastTouchY = 0;
    boolean interceptEnabled = true;

    public CustWebView(Context context) {
        this(context,null);
    }

    public CustWebView(Context context, AttributeSet attrs) {
        this(context, attrs,android.R.attr.webViewStyle);
    }

    public CustWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked first, so a second finger re-enables the claim even after a single-finger pull
        // had released it.
        if (ev.getPointerCount() > 1) {
            interceptEnabled = true;
        }
        else if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                lastTouchY = ev.getRawY();
                interceptEnabled = true;
                atTop = isAtTop();
        }
        else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                if (!interceptEnabled) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }
                // A raw Y increase of more than 2 px is a downward pull, e.g. down at 300 and now
                // at 304.
                if (atTop && ev.getRawY() - lastTouchY > 2) {
                    interceptEnabled = false;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }
        }
        getParent().requestDisallowInterceptTouchEvent(interceptEnabled);
        return super.dispatchTouchEvent(ev);
    }

    private boolean isAtTop() {
        return (getScrollY() == 0);
    }
}
