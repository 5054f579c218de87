/*
 * Stand-in for ShareSDK's obfuscated drawable helper (cn.sharesdk.framework.utils.m), as the CMCC
 * sign-in pages call it: a(radius, color) gives a rounded rectangle of that colour.
 */
package cn.sharesdk.framework.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class m {

    public static Drawable a(int radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        return drawable;
    }
}
