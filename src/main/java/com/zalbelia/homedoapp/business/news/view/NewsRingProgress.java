/*
 * Draws a ring: a full background track plus an arc from the top covering progress/max of the
 * circle. setMax and setProgress store their value and invalidate. onDraw rebuilds the oval from
 * the current size on every pass.
 */
package com.zalbelia.homedoapp.business.news.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zalbelia.homedoapp.utils.DisplayUtil;

/**
 * 阅读/观看计时的圆环进度
 */
public class NewsRingProgress extends View {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int progress;

    public NewsRingProgress(Context context) {
        this(context, null);
    }

    public NewsRingProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both paints share a 2dp stroke; onDraw insets the oval by half of it so the stroke is
        // not clipped at the edges.
        float stroke = DisplayUtil.dip2px(context, 2);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(stroke);
        bgPaint.setColor(Color.parseColor("#33FFFFFF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#FF8A00"));
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamped to 0..max using max at call time; a later setMax does not re-clamp the stored
        // value.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = bgPaint.getStrokeWidth() / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(oval, 0, 360, false, bgPaint);
        // The arc is skipped when max is 0 or less, which avoids dividing by zero. The sweep
        // starts at -90, the top; progress 25 of max 100 sweeps 90 degrees.
        if (max > 0) {
            canvas.drawArc(oval, -90, 360f * progress / max, false, progressPaint);
        }
    }
}
