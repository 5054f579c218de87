/*
 * Static pass-through to DensityUtil.dip2px, which turns a dp value into whole pixels for the
 * context's display.
 */
package com.zalbelia.homedoapp.util;

import android.content.Context;

import com.zalbelia.homedoapp.utils.DensityUtil;

/**
 * dp 转 px
 */
public class DpUtil {

    public static int dpToPx(Context context, float dpValue) {
        return DensityUtil.dip2px(context, dpValue);
    }
}
