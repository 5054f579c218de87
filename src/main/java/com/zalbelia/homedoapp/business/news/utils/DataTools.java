/*
 * Holds a single static dp-to-pixel helper that depends only on the context's display density.
 */
package com.zalbelia.homedoapp.business.news.utils;

import android.content.Context;

/**
 * 资讯模块的尺寸换算工具
 */
public class DataTools {

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3dp at density 1.5 gives 4.5
        // + 0.5 = 5.0, so 5px.
        return (int) (dipValue * scale + 0.5f);
    }
}
