/*
 * A jsbridge web view that hands a vertical drag to an enclosing scrolling parent once the page
 * can scroll no further in that direction. On each single-finger press it records the raw Y and
 * whether the page is at its top or bottom. On a move, a drag of more than 2 px downward from the
 * top, or upward from the bottom, clears allowParentTouch, lets the parent intercept, and returns
 * false for the rest of the gesture. Otherwise it asks the parent not to intercept and passes the
 * event to the web view.
 */
package com.zalbelia.homedoapp.view.webview;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public class CustWebView extends BridgeWebView {
    boolean startedAtTop = true, startedAtBottom = true;
    float downRawY = 0;
    boolean allowParentTouch = true;

    public CustWebView(Context context) {
        this(context, null);
    }

    public CustWebView(Context context, AttributeSet attrs) {
        // Looks up the platform's webViewStyle attribute by name and uses it as the default style.
        this(context, attrs, Resources.getSystem().getIdentifier("webViewStyle", "attr", "android"));
    }

    public CustWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean isAtTop() {
        return getScrollY() == 0;
    }

    private boolean isAtBotton() {
        Log.e("WebView", "getScrollY: " + getScrollY() + "getContentHeight:" + getContentHeight() + "getScale:" + getScale() + "getHeight:" + getHeight());
        // Counts as the bottom when the scroll offset is within 50 px of the scaled content height
        // minus the view height; e.g. content 1000 at scale 2 with an 800-px view gives an end
        // offset of 1200, so scrollY 1160 qualifies.
        return Math.abs(getScrollY() - (getContentHeight() * getScale() - getHeight())) < 50;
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
            startedAtBottom = isAtBotton();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (!allowParentTouch) {
                //the parent already took over this gesture
                getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            } else {
                // The top case is checked first, so on a page that starts at both top and bottom,
                // an upward drag stays in the web view.
                if (startedAtTop) {
                    if (ev.getRawY() - downRawY > 2) {
                        //allow parent to intercept touch events
                        allowParentTouch = false;
                        getParent().requestDisallowInterceptTouchEvent(false);
                        return false;
                    }
                } else if (startedAtBottom) {
                    if (ev.getRawY() - downRawY < -2) {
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
