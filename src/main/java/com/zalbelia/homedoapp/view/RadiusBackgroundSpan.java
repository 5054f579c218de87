/*
 * Replaces a text range with a tag: the text redrawn at its own size inside a rounded outline,
 * centred vertically on the line. getSize measures the tag and stores its box width in size, and
 * draw uses that value. So draw relies on getSize having run first for the same text.
 */
package com.zalbelia.homedoapp.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * 圆角边框的标签文字：color为边框颜色，textColor为文字颜色，radius为圆角，textSize为文字大小（px）
 */
public class RadiusBackgroundSpan extends ReplacementSpan {

    private final int color;
    private final int textColor;
    private final int radius;
    private final int textSize;
    private final int padding;
    private int size;

    public RadiusBackgroundSpan(int color, int textColor, int radius, int textSize) {
        this.color = color;
        this.textColor = textColor;
        this.radius = radius;
        this.textSize = textSize;
        // Inner spacing is twice the corner radius; radius 4 gives 8.
        this.padding = radius * 2;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Works on a copy so the TextView's own paint keeps its text size.
        Paint tagPaint = new Paint(paint);
        tagPaint.setTextSize(textSize);
        // Box width is the text width plus padding on both sides: text 40px wide with padding 8
        // gives 56. The returned 64 adds half a padding of space before and after the box. fm is
        // left alone, so the line height follows the surrounding text.
        size = (int) (tagPaint.measureText(text, start, end) + padding * 2);
        return size + padding;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Paint tagPaint = new Paint(paint);
        tagPaint.setAntiAlias(true);
        tagPaint.setTextSize(textSize);
        Paint.FontMetrics metrics = tagPaint.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        float centerY = (top + bottom) / 2f;
        // The box starts half a padding in from x and is the text height plus one radius above and
        // below.
        RectF rect = new RectF(x + padding / 2f, centerY - textHeight / 2f - radius,
                x + padding / 2f + size, centerY + textHeight / 2f + radius);
        tagPaint.setStyle(Paint.Style.STROKE);
        tagPaint.setColor(color);
        canvas.drawRoundRect(rect, radius, radius, tagPaint);
        tagPaint.setStyle(Paint.Style.FILL);
        tagPaint.setColor(textColor);
        // Text starts one padding inside the box. Subtracting the midpoint of ascent and descent
        // puts the glyphs' centre on the line's centre.
        canvas.drawText(text, start, end, rect.left + padding, centerY - (metrics.ascent + metrics.descent) / 2f, tagPaint);
    }
}
