/*
 * A BridgeWebView that hands a downward drag to its parent when the drag starts while the page is
 * scrolled to the top. In every other case it asks the parent not to intercept, so the page keeps
 * the touch.
 */
package com.zalbelia.homedoapp.view.member;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public class CustWebView extends BridgeWebView {

    public CustWebView(Context context) {
        this(context, null);
    }

    public CustWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public CustWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Recorded on each ACTION_DOWN; a drag is handed off only if the page was at the top when the
     * finger went down.
     */
    boolean startedAtTop = true;

    private boolean isAtTop() {
        return getScrollY() == 0;
    }

    float touchStartY = 0f;
    boolean disallowIntercept = true;

    // 在顶部向下拉动时，交由父View处理touch事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With more than one pointer, the parent is kept from intercepting, so multi-finger
        // gestures stay with the page.
        if (ev.getPointerCount() > 1) { //多个手指触摸时
            disallowIntercept = true;
        } else if (ev.getAction() == MotionEvent.ACTION_DOWN) {  //初始化
            touchStartY = ev.getRawY();
            disallowIntercept = true;
            startedAtTop = isAtTop(); //判断是否顶部
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Once the drag has been handed off, each later move in it returns false here and is
            // left to the parent.
            if (!disallowIntercept) {
                getParent().requestDisallowInterceptTouchEvent(false);  //允许父View拦截
                return false;
            }
            // 拉动表，而不是上推表
            if (startedAtTop && ev.getRawY() - touchStartY > 2) {
                disallowIntercept = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                // 交由父View处理
                return false;
            }
        }
        // All other events go to the page, with parent interception blocked while
        // disallowIntercept is true.
        getParent().requestDisallowInterceptTouchEvent(disallowIntercept);
        return super.dispatchTouchEvent(ev);
    }
}
