/*
 * Sets a TextView to the default bold typeface, and does nothing for a null view.
 */
package com.zalbelia.homedoapp.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * 文字字体样式
 */
public class TextTypeUtils {

    /**
     * 加粗
     */
    public static void setBoldType(Context context, TextView textView) {
        if (textView != null) {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }
}
