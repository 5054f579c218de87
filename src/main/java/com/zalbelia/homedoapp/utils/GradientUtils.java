/*
 * Builds rounded backgrounds with 2dp corners and an optional 1px stroke, and sets them on a view.
 * Two overloads paint a two-color linear gradient, either left-to-right or in the orientation the
 * caller passes. When they fall back, they use the NC48 and NC51 color resources. The third
 * overload paints one solid color and falls back to NC37. Every supplied color string goes through
 * Color.parseColor, which throws IllegalArgumentException on an unknown format.
 */
package com.zalbelia.homedoapp.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;

import com.zalbelia.homedoapp.R;

/**
 * 背景圆角
 */

public class GradientUtils {

    public static void setGradient(View view, Context mContext, String stratColor, String endColor, String stokeColor) {
        int colors[];
        // The caller's colors are used only when both the stroke and end colors are non-empty; for
        // example, ("#FF0000", "#00FF00", "") gets NC48 to NC51. stratColor itself is not checked,
        // so parseColor receives it as given.
        if (!TextUtils.isEmpty(stokeColor) && !TextUtils.isEmpty(endColor)) {
            colors = new int[]{Color.parseColor(stratColor), Color.parseColor(endColor)};
        } else {
            colors = new int[]{mContext.getResources().getColor(R.color.NC48), mContext.getResources().getColor(R.color.NC51)};
        }

        GradientDrawable mGradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        mGradient.setCornerRadius(DimensUtils.dp2px(mContext, 2));
        mGradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        if (!TextUtils.isEmpty(stokeColor)) {
            // The stroke width is a literal 1 pixel, and its color is parsed separately from the
            // fill colors.
            mGradient.setStroke(1, Color.parseColor(stokeColor));
        }
        view.setBackground(mGradient);

    }

    /**
     * Behaves like the overload above, except the direction comes from orientation; for example,
     * TOP_BOTTOM gives a vertical fade.
     */
    public static void setGradient(View view, Context mContext, String stratColor, String endColor, String stokeColor, GradientDrawable.Orientation orientation) {
        int colors[];
        if (!TextUtils.isEmpty(stokeColor) && !TextUtils.isEmpty(endColor)) {
            colors = new int[]{Color.parseColor(stratColor), Color.parseColor(endColor)};
        } else {
            colors = new int[]{mContext.getResources().getColor(R.color.NC48), mContext.getResources().getColor(R.color.NC51)};
        }

        GradientDrawable mGradient = new GradientDrawable(orientation, colors);
        mGradient.setCornerRadius(DimensUtils.dp2px(mContext,2));
        mGradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        if (!TextUtils.isEmpty(stokeColor)) {
            mGradient.setStroke(1, Color.parseColor(stokeColor));
        }
        view.setBackground(mGradient);
    }

    /**
     * Fills with a single color instead of a gradient. An empty solidColor gives NC37, and an
     * empty stokeColor leaves the shape without a border.
     */
    public static void setGradient(View view, Context mContext, String solidColor, String stokeColor) {
        GradientDrawable mGradient = new GradientDrawable();
        mGradient.setCornerRadius(DimensUtils.dp2px(mContext,2));
        if (TextUtils.isEmpty(solidColor)) {
            mGradient.setColor(mContext.getResources().getColor(R.color.NC37));
        } else {
            mGradient.setColor(Color.parseColor(solidColor));
        }
        if (!TextUtils.isEmpty(stokeColor)) {
            mGradient.setStroke(1, Color.parseColor(stokeColor));
        }
        view.setBackground(mGradient);
    }
}
