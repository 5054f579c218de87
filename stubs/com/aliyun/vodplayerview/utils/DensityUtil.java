/*
 * Stand-in for the Aliyun player view's size helper (com.aliyun.vodplayerview.utils.DensityUtil).
 */
package com.aliyun.vodplayerview.utils;

import android.content.Context;

public class DensityUtil {

    private DensityUtil() {
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
