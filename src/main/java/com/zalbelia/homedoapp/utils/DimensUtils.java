/*
 * Density-based dp-to-px conversion. dp2px rounds half-up for positive input, so 1.5 dp at density
 * 3 gives 5 px.
 */
package com.zalbelia.homedoapp.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DimensUtils {

    /**
     * dp 转 px
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * getDensity(context) + 0.5f);
    }

    /**
     * 屏幕密度
     */
    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
