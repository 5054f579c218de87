/*
 * Draws a row of rounded bars for a banner carousel, one bar per page, with the bar at the current
 * position drawn wider and in the selected color. onMeasure sizes the view to fit the bars and the
 * gaps exactly, and onDraw lays the bars out left to right with the same widths, so the two
 * methods must stay in step.
 */
package com.zalbelia.homedoapp.business.blacktech.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;

/**
 * 轮播图指示器：圆角长条，选中的一条用选中宽度和颜色，其余用普通宽度和颜色
 */
public class BannerIndicator extends BaseIndicator {

    /**
     * Reused for every bar on every draw, so onDraw allocates no rectangles.
     */
    private RectF rectF = new RectF();

    public BannerIndicator(Context context) {
        this(context, null);
    }

    public BannerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();
        // With zero pages or one page, the size from super.onMeasure is kept, and onDraw adds no
        // bars.
        if (count <= 1) {
            return;
        }
        // One selected bar, count-1 normal bars and count-1 gaps. With 3 pages, normal width 10,
        // selected width 20 and space 5, the width is 10*2 + 20 + 5*2 = 50.
        int width = config.getNormalWidth() * (count - 1) + config.getSelectedWidth()
                + config.getIndicatorSpace() * (count - 1);
        setMeasuredDimension(width, config.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        float left = 0;
        float radius = config.getRadius();
        for (int i = 0; i < count; i++) {
            boolean selected = i == config.getCurrentPosition();
            int width = selected ? config.getSelectedWidth() : config.getNormalWidth();
            mPaint.setColor(selected ? config.getSelectedColor() : config.getNormalColor());
            rectF.set(left, 0, left + width, config.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, mPaint);
            // The step matches the gap used in onMeasure, so the last bar ends exactly at the
            // measured width.
            left += width + config.getIndicatorSpace();
        }
    }
}
