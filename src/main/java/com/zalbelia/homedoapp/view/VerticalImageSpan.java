/*
 * An ImageSpan whose image is centred on the middle of the text's ascent-to-descent band instead
 * of sitting on the baseline. getSize widens the line metrics to fit the image, and draw shifts
 * the canvas so the image's centre meets the text's centre.
 */
package com.zalbelia.homedoapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * 与文字垂直居中对齐的图片span
 */
public class VerticalImageSpan extends ImageSpan {

    public VerticalImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The width reported is rect.right, which equals the drawable's width when its bounds
        // start at 0.
        Rect rect = getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.descent - fmPaint.ascent;
            int drawableHeight = rect.bottom - rect.top;
            int centerY = fmPaint.ascent + fontHeight / 2;
            // Centres the image on the font's middle: ascent -40 and descent 10 give a 50px font
            // and a centre of -15, so a 60px image sets ascent -45 and bottom 15.
            fm.ascent = centerY - drawableHeight / 2;
            fm.top = fm.ascent;
            fm.bottom = centerY + drawableHeight / 2;
            fm.descent = fm.bottom;
        }
        return rect.right;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
        int fontHeight = fmPaint.descent - fmPaint.ascent;
        // y is the baseline, so y + descent - fontHeight/2 is the middle of the text band.
        int centerY = y + fmPaint.descent - fontHeight / 2;
        int transY = centerY - (drawable.getBounds().bottom - drawable.getBounds().top) / 2;
        // The canvas was saved above and is restored below, so this shift does not affect later
        // drawing.
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
