/*
 * Static pass-throughs to WindowSizeUtil for screen width, screen height and status bar height,
 * each returned as the int that WindowSizeUtil gives for the supplied context.
 */
package com.zalbelia.homedoapp.util;

import android.content.Context;

import com.zalbelia.homedoapp.utils.WindowSizeUtil;

/**
 * 屏幕宽高、状态栏高度(px)
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return WindowSizeUtil.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return WindowSizeUtil.getScreenHeight(context);
    }

    public static int getStatusBarHeight(Context context) {
        return WindowSizeUtil.getStatusBarHeight(context);
    }
}
