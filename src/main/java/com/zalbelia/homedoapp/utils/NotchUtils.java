/*
 * Reads the top safe inset of the display cutout, which the platform exposes only from Android P
 * onward and only through an Activity's window.
 */
package com.zalbelia.homedoapp.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

/**
 * 刘海屏
 */
public class NotchUtils {

    /**
     * 刘海高度(px)，不是刘海屏或无法取得时为 0
     */
    public static float notchsupport(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || !(context instanceof Activity)) {
            return 0;
        }
        View decorView = ((Activity) context).getWindow().getDecorView();
        WindowInsets insets = decorView.getRootWindowInsets();
        // Root insets are null until the decor view is attached to a window, so an early call
        // gives 0.
        if (insets == null) {
            return 0;
        }
        DisplayCutout cutout = insets.getDisplayCutout();
        return cutout == null ? 0 : cutout.getSafeInsetTop();
    }
}
