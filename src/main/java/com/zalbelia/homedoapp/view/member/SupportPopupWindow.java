/*
 * Popup window that, on Android 7.0 and above, resets its height before each drop-down show, so
 * that it fills only the space between the anchor's bottom edge and the bottom of the display.
 */
package com.zalbelia.homedoapp.view.member;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 解决7.0以上showAsDropDown时全屏高度的弹窗盖住锚点的问题：高度改为锚点下方剩余的高度
 */
public class SupportPopupWindow extends PopupWindow {

    public SupportPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    /**
     * 屏幕的高度
     */
    public static int getRealHeight() {
        // Read from the system resources, so it needs no activity context.
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // Only from API 24 (N) onward; older versions keep the height given to the constructor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // Example: a display height of 1920 with the anchor's visible bottom at 400 gives a
            // popup height of 1520; the new height stays set for later shows.
            setHeight(getRealHeight() - visibleFrame.bottom);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }
}
