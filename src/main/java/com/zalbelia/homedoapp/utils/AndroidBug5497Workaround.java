/*
 * Keeps the activity's content view above the soft keyboard by resizing it by hand. assistActivity
 * attaches a global-layout listener to the first child of android.R.id.content. On each layout
 * pass the listener compares the visible window bottom with the last value; when it changes, it
 * sets the child's height and requests a new layout. The instance stays alive only through that
 * listener, which holds it as an anonymous inner class. Call it after setContentView, because the
 * constructor reads the child at index 0.
 */
package com.zalbelia.homedoapp.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 全屏(沉浸式)页面里 adjustResize 不生效，软键盘会挡住输入框(Android bug 5497)：
 * 软键盘弹出时按可见区域调整内容高度
 */
public class AndroidBug5497Workaround {

    private final View mChildOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    /**
     * Starts at 0, so the first layout pass always applies a height.
     */
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A gap larger than a quarter of the root height is taken as the keyboard. With root
            // 2000 and visible bottom 1200, the gap is 800, which is over 500, so the height
            // becomes 1200. A 100 px gap stays under the threshold and restores 2000.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // 软键盘弹出
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // 软键盘收起
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // The bottom edge is used rather than the frame height, so a status bar at the top does
        // not shrink the result.
        return r.bottom;
    }
}
