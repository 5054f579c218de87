/*
 * Detects the soft keyboard from changes in the window's visible height. The first layout records
 * a baseline height. A later drop or rise of more than MIN_KEYBOARD_HEIGHT pixels is reported as
 * show or hide with the size of the change, and the baseline is then moved to the new height. The
 * global layout observer keeps the instance reachable, which is why the factory need not return
 * it.
 */
package com.zalbelia.homedoapp.business.livebroadcast.uilibs.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘的弹出与收起（根据窗口可见区域高度的变化判断）
 */
public class SoftKeyBoardListener {

    /** 可见高度变化超过该值才算键盘状态变化 */
    private static final int MIN_KEYBOARD_HEIGHT = 200;

    private final View rootView;
    /**
     * Zero means no baseline yet; it is set by the first layout callback.
     */
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // The first callback only records the baseline and never notifies.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }
                // Baseline 1800 falling to 1000 gives keyBoardShow(800), and the baseline becomes
                // 1000; going back to 1800 then gives keyBoardHide(800).
                if (rootViewVisibleHeight - visibleHeight > MIN_KEYBOARD_HEIGHT) {
                    if (listener != null) {
                        listener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - rootViewVisibleHeight > MIN_KEYBOARD_HEIGHT) {
                    if (listener != null) {
                        listener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    }
                    // A change of 200 pixels or less leaves the baseline untouched, so later
                    // heights are still compared against the old value.
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    /**
     * Registration happens in the constructor; the listener is attached afterwards, so a layout
     * pass raised before assignment finds it null and is skipped.
     */
    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        SoftKeyBoardListener keyBoardListener = new SoftKeyBoardListener(activity);
        keyBoardListener.listener = listener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
