package com.zalbelia.homedoapp.view.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * Same handoff as CustWebView but only at the top edge: a downward pull from scrollY 0 goes to the
 * parent, upward drags always stay in the WebView.
 */
public class CustWebViewThree extends BridgeWebView {
    boolean startedAtTop = true, startedAtBottom = true;
    float downRawY = 0;
    boolean allowParentTouch = true;

    public CustWebViewThree(Context context) {
        this(context, null);
    }

    public CustWebViewThree(Context context, AttributeSet attrs) {
        // Passes the platform webViewStyle as the default style attribute.
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public CustWebViewThree(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean isAtTop() {
        return getScrollY() == 0;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getPointerCount() > 1) {
            //multitouch, probably zooming, so keep the events in the webview
            allowParentTouch = true;
        } else if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downRawY = ev.getRawY();
            allowParentTouch = true;
            startedAtTop = isAtTop();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (!allowParentTouch) {
                //the parent already took over this gesture
                getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            } else {
                if (startedAtTop) {
                    // More than 2 px downward in screen coordinates starts the handoff.
                    if (ev.getRawY() - downRawY > 2) {
                        //allow parent to intercept touch events
                        allowParentTouch = false;
                        getParent().requestDisallowInterceptTouchEvent(false);
                        return false;
                    }
                }
            }
        }
        //otherwise keep the parent from intercepting while the webview handles the gesture
        getParent().requestDisallowInterceptTouchEvent(allowParentTouch);

        boolean rawResult = super.dispatchTouchEvent(ev);
        return rawResult;
    }
}
