/*
 * Builds background drawables for views from color strings. A comma-separated value becomes a
 * gradient layer with a white layer drawn over it and inset 2dp on each side, so only a 2dp
 * gradient frame shows around a white center. A single color becomes a 2dp stroke instead.
 * creatItemBgSix repeats creatImagShape but also fills the single-color case with white. The two
 * creatImagShapeHomeBG overloads give plain gradient or solid fills, one of them with per-corner
 * radii. Each method returns null for empty input, and an unparseable color makes Color.parseColor
 * throw.
 */
package com.zalbelia.homedoapp.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * 创建drawable
 */

public class CreatDrawableImagShape {

    /**
     *用色值创建图形
     * @param s 单色值或线性渐变色值 "#f8f8f8" || "#f8f8f8,#f1f1f1"
     */
    public static Drawable creatImagShape(Context context, String s) {
        // A null or empty string yields no drawable, so callers must handle null before setting it
        // as a background.
        if (TextUtils.isEmpty(s)) {
            return null;
        } else {
            Drawable drawable = null;
            // 2dp converted to pixels for the screen density; it is both the inset of the white
            // layer and the width of the gradient ring left visible around it.
            int pd = DimensUtils.dp2px(context, 2);
            if (s.contains(",")) {
                Drawable[] drawables = new Drawable[2];
                // Fields are not trimmed, so each must be a color string that Color.parseColor
                // accepts exactly as written. More than two fields simply add more gradient stops.
                String[] fields = s.split(",");
                int[] colors = new int[fields.length];
                for (int ci = 0; ci < fields.length; ci++) {
                    int color = Color.parseColor(fields[ci]);
                    colors[ci] = color;
                }
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.LINEAR_GRADIENT);
                // Colors are spread evenly in input order along the default top-to-bottom
                // orientation, so "#f8f8f8,#f1f1f1" runs from the first color at the top to the
                // second at the bottom.
                gradientDrawable.setColors(colors);
                GradientDrawable shape = new GradientDrawable();
                shape.setShape(GradientDrawable.LINEAR_GRADIENT);
                shape.setColor(Color.WHITE);
                drawables[0] = gradientDrawable;
                drawables[1] = shape;
                // Layer 1 (white) is drawn over layer 0 (gradient), and the following inset of pd
                // on every side leaves a pd-wide ring of gradient visible around the white.
                drawable = new LayerDrawable(drawables);
                ((LayerDrawable) drawable).setLayerInset(1, pd, pd, pd, pd);
            } else {
                GradientDrawable gd = new GradientDrawable();
                gd.setShape(GradientDrawable.LINEAR_GRADIENT);
                // Only a stroke is set and no fill color, so the single-color result is an outline
                // in that color.
                gd.setStroke(DimensUtils.dp2px(context, 2), Color.parseColor(s));
                drawable = gd;
            }
            return drawable;
        }
    }

    /**
     * Same as creatImagShape except that the single-color branch also gets a white fill, so both
     * branches show white inside a colored 2dp border.
     */
    public static Drawable creatItemBgSix(Context context, String s) {
        if (TextUtils.isEmpty(s)) {
            return null;
        } else {
            Drawable drawable = null;
            int pd = DimensUtils.dp2px(context, 2);
            if (s.contains(",")) {
                Drawable[] drawables = new Drawable[2];
                String[] fields = s.split(",");
                int[] colors = new int[fields.length];
                for (int ci = 0; ci < fields.length; ci++) {
                    int color = Color.parseColor(fields[ci]);
                    colors[ci] = color;
                }
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.LINEAR_GRADIENT);
                gradientDrawable.setColors(colors);
                GradientDrawable shape = new GradientDrawable();
                shape.setShape(GradientDrawable.LINEAR_GRADIENT);
                shape.setColor(Color.WHITE);
                drawables[0] = gradientDrawable;
                drawables[1] = shape;
                drawable = new LayerDrawable(drawables);
                ((LayerDrawable) drawable).setLayerInset(1, pd, pd, pd, pd);
            } else {
                GradientDrawable gd = new GradientDrawable();
                gd.setShape(GradientDrawable.LINEAR_GRADIENT);
                gd.setStroke(DimensUtils.dp2px(context, 2), Color.parseColor(s));
                // The white fill inside the stroke matches the white center of the gradient
                // branch.
                gd.setColor(Color.WHITE);
                drawable = gd;
            }
            return drawable;
        }
    }

    /**
     * Fills the whole drawable with the listed colors, without the white center or border used
     * above; the context is not read.
     */
    public static Drawable creatImagShapeHomeBG(Context context, ArrayList<String> colors) {
        if (colors == null || colors.isEmpty()) {
            return null;
        } else {
            // Two or more entries become a gradient in list order, and exactly one entry becomes a
            // solid fill.
            if (colors.size() > 1) {
                int[] colorA = new int[colors.size()];
                for (int ci = 0; ci < colors.size(); ci++) {
                    int color = Color.parseColor(colors.get(ci));
                    colorA[ci] = color;
                }
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.LINEAR_GRADIENT);
                gradientDrawable.setColors(colorA);
                return gradientDrawable;
            }else if(colors.size() == 1) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.LINEAR_GRADIENT);
                gradientDrawable.setColor(Color.parseColor(colors.get(0)));
                return gradientDrawable;
            }else{
                GradientDrawable shape = new GradientDrawable();
                shape.setShape(GradientDrawable.LINEAR_GRADIENT);
                shape.setColor(Color.WHITE);
                return shape;
            }
        }
    }


    /**
     * A solid fill of one color with per-corner radii; fs follows GradientDrawable.setCornerRadii,
     * eight values as x/y radius pairs for top-left, top-right, bottom-right and bottom-left.
     */
    public static Drawable creatImagShapeHomeBG(Context context, String colorBg, float[] fs) {
        if (TextUtils.isEmpty(colorBg)) {
            return null;
        } else {
            GradientDrawable gd = new GradientDrawable();
            gd.setShape(GradientDrawable.LINEAR_GRADIENT);
            gd.setColor(Color.parseColor(colorBg));
            gd.setCornerRadii(fs);
            return gd;
        }
    }


}
