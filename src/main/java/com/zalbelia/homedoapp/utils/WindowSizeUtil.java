/*
 * Static helpers that read the default display's pixel size and the platform status bar height.
 * They size views to equal shares of the screen width left after subtracting a margin given in dp.
 * Each sizing helper edits the view's existing LayoutParams and assigns them back, so the view
 * must already have LayoutParams.
 */
package com.zalbelia.homedoapp.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * 获取窗口状态工具类
 */

public class WindowSizeUtil {
    /**
     * 获取屏幕宽度
     */
    @SuppressWarnings("deprecation")
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Full default-display width in pixels, obtained through the WindowManager.
        return wm.getDefaultDisplay().getWidth();
    }

    /**
     * 获取屏幕高度
     */
    @SuppressWarnings("deprecation")
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context activity) {
        // The Context is cast to Activity, so callers must pass an Activity. A destroyed or
        // finishing activity, as judged by isDestroy, yields 0 without touching resources.
        boolean destroy = GlideLoadUtils.isDestroy((Activity) activity);
        if (destroy) return 0;
        int result = 0;
        // Looks up the platform dimen by name. An id of 0 means it was not found, and the method
        // then returns 0.
        int resourceId = activity.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 设置View的宽高为四分之一
     */
    public static void setQuarterScreenWidth(Context context, View v, float max) {
        // max is in dp and is subtracted before dividing. A 1080 px screen with max 20 on a
        // 3x-density screen gives 1080 - 60 = 1020, so the view becomes 255 by 255 px.
        int width = WindowSizeUtil.getScreenWidth(context) - DensityUtil.dip2px(context, max);
        ViewGroup.LayoutParams params = v.getLayoutParams();
        // 四分之一的宽度
        params.width = width / 4;
        // 四分之一宽度
        params.height = width / 4;
        v.setLayoutParams(params);
    }

    /**
     * 设置View的等分宽度及左右内边距
     */
    public static void setQuarterScreenWidthPadding(Context context, View v, float max, int parts, float paddingDp) {
        int width = WindowSizeUtil.getScreenWidth(context) - DensityUtil.dip2px(context, max);
        ViewGroup.LayoutParams params = v.getLayoutParams();
        // 等分的宽度
        params.width = width / parts;
        v.setLayoutParams(params);
        int padding = DimensUtils.dp2px(context, paddingDp);
        v.setPadding(padding, 0, padding, 0);
    }

    /**
     * 设置View的等分宽度
     */
    public static void setQuarterScreenWidth(Context context, View v, float max, int parts) {
        int width = WindowSizeUtil.getScreenWidth(context) - DensityUtil.dip2px(context, max);
        ViewGroup.LayoutParams params = v.getLayoutParams();
        // 等分的宽度
        params.width = width / parts;
        // 等分宽度
        params.height = width / parts;
        v.setLayoutParams(params);
    }


    // 宽度固定为三分之一，并设置左右内边距
    public static void setQuarterScreenWidth(Context context, View v, float max, int parts, int paddingDp) {
        int width = WindowSizeUtil.getScreenWidth(context) - DensityUtil.dip2px(context, max);
        ViewGroup.LayoutParams params = v.getLayoutParams();
        // Always a third of the remaining width whatever parts is. The int padding overload is
        // chosen over the float one when an int literal is passed.
        params.width = width / 3;
        v.setLayoutParams(params);
        int padding = DimensUtils.dp2px(context, paddingDp);
        v.setPadding(padding,0,padding,0);
    }
}
