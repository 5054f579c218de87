/*
 * Draws count dots of 6 dp in a row. The dot at current is stretched by selectedRatio and painted
 * in the selector colour. Style 3 rounds the dots with a radius of half a dot; any other style
 * draws square corners. Banner drives the view through the package-level initIndicatorCount and
 * onPageSelected, and the setters only store values that take effect at the next measure or draw.
 */
package com.zalbelia.homedoapp.business.livebroadcast.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 轮播指示器：选中点按比例拉长，style 3 画成圆角，其它画成方块
 */
public class IndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int indicatorColor = Color.GRAY;
    private int selectorColor = Color.WHITE;
    private float selectedRatio = 1f;
    private float spacingDp = 4f;
    private int style;
    private int count;
    private int current;

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorView setIndicatorColor(int color) {
        this.indicatorColor = color;
        return this;
    }

    public IndicatorView setIndicatorSelectorColor(int color) {
        this.selectorColor = color;
        return this;
    }

    public IndicatorView setIndicatorSelectedRatio(float ratio) {
        this.selectedRatio = ratio;
        return this;
    }

    public IndicatorView setIndicatorSpacing(float spacingDp) {
        this.spacingDp = spacingDp;
        return this;
    }

    public IndicatorView setIndicatorStyle(int style) {
        this.style = style;
        return this;
    }

    /**
     * Resets to the first dot and requests layout, because the width depends on count.
     */
    void initIndicatorCount(int count) {
        this.count = count;
        this.current = 0;
        requestLayout();
        invalidate();
    }

    void onPageSelected(int position) {
        this.current = position;
        invalidate();
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float dot = dp(6);
        // At density 2 a dot is 12 px; with 4 dots, ratio 2 and 4 dp spacing, the width is 12*3 +
        // 24 + 8*3 = 84 px and the height is 12 px.
        int width = (int) (count <= 0 ? 0 : dot * (count - 1) + dot * selectedRatio + dp(spacingDp) * (count - 1));
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) dot, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float dot = dp(6);
        float x = 0;
        // Centres the dots vertically when the view is taller than one dot.
        float top = (getHeight() - dot) / 2;
        for (int i = 0; i < count; i++) {
            float w = i == current ? dot * selectedRatio : dot;
            paint.setColor(i == current ? selectorColor : indicatorColor);
            rect.set(x, top, x + w, top + dot);
            float r = style == 3 ? dot / 2 : 0;
            canvas.drawRoundRect(rect, r, r, paint);
            // Each dot advances x by its own width, so dots after the selected one shift right by
            // its extra length.
            x += w + dp(spacingDp);
        }
    }
}
