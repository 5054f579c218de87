/*
 * dp/px conversion with the same +0.5 rounding as DensityUtil, plus the system status bar height.
 */
package com.zalbelia.homedoapp.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp/px 换算
 */
public class DisplayUtil {

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * px 转 dp
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 状态栏高度(px)，取系统资源，无需 Context
     */
    public static int getStatusBarHeight() {
        // Resources.getSystem covers only framework resources and ignores the app's configuration,
        // which is why no Context is needed.
        Resources resources = Resources.getSystem();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the name is not found, so the height falls back to 0
        // instead of throwing.
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
