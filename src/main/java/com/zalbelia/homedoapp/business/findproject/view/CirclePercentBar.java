/*
 * Draws a ring progress view: a grey full circle, a blue arc clamped to 0–100 percent starting at
 * 12 o'clock, and the rounded value plus its unit centered inside. setPercentData animates the
 * shared percent field over one second, and each animation step redraws through onDraw.
 */
package com.zalbelia.homedoapp.business.findproject.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * 圆环百分比进度：灰色底环上画出占比，中间显示数值和单位，设置数据时带动画
 */
public class CirclePercentBar extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();
    private final float ringWidth;
    /**
     * Holds the currently displayed value, which starts at 0 and is updated on every animation
     * frame.
     */
    private float percent;
    private String unit = "";

    public CirclePercentBar(Context context) {
        this(context, null);
    }

    public CirclePercentBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePercentBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setStrokeWidth(ringWidth);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
    }

    /**
     * @param percentData  百分比数值（0~100）
     * @param unit         数值后面的单位
     * @param interpolator 动画插值器
     */
    public void setPercentData(float percentData, String unit, Interpolator interpolator) {
        this.unit = unit == null ? "" : unit;
        // The animation starts from the value shown now, so a new call continues from wherever the
        // ring currently is.
        ValueAnimator animator = ValueAnimator.ofFloat(percent, percentData);
        animator.setDuration(1000);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                percent = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring fits the smaller side and is centered in the other one.
        float size = Math.min(getWidth(), getHeight());
        float half = ringWidth / 2;
        // Insetting by half the stroke keeps the stroke inside the square. With a 200px side and
        // an 8px ring, the rect spans 4 to 196.
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        ringRect.set(left, top, left + size - ringWidth, top + size - ringWidth);

        ringPaint.setColor(Color.parseColor("#EEEEEE"));
        canvas.drawArc(ringRect, 0, 360, false, ringPaint);
        ringPaint.setColor(Color.parseColor("#2F7BFF"));
        // Out-of-range values are clamped only for the arc. For example, 25 gives a 90-degree
        // sweep and 130 gives a full circle.
        float sweep = Math.max(0, Math.min(100, percent)) * 360 / 100;
        canvas.drawArc(ringRect, -90, sweep, false, ringPaint);

        // The text uses the unclamped value rounded to a whole number, so 130 still shows as 130.
        String text = String.format("%.0f", percent) + unit;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Offsetting by the average of ascent and descent centers the glyphs vertically rather
        // than sitting them on the midline.
        float baseline = getHeight() / 2f - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(text, getWidth() / 2f, baseline, textPaint);
    }
}
