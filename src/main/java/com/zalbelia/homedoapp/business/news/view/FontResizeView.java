/*
 * Font-size slider drawn as a horizontal line with evenly spaced ticks, one per grade, and a round
 * white thumb on the current grade. Touch down and move snap the thumb to the nearest tick;
 * lifting the finger snaps once more and reports the matching text size and grade to the listener.
 * The grade count comes from the news_tvsize_level string array, and gradeX maps a grade to its x
 * position for both drawing and hit testing.
 */
package com.zalbelia.homedoapp.business.news.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.DisplayUtil;

/**
 * 字号调节滑块：一条横线上等分若干档（档数与 news_tvsize_level 一致），拖动或点击切换档位
 */
public class FontResizeView extends View {

    /** 最小一档的字号（sp），每档加 2sp */
    private static final float MIN_TEXT_SIZE = 14f;
    /**
     * Reported size is MIN_TEXT_SIZE + STEP_TEXT_SIZE * grade, so grade 3 gives 14 + 2 * 3 = 20.
     */
    private static final float STEP_TEXT_SIZE = 2f;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sliderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int gradeCount;
    private int sliderGrade;
    private OnFontChangeListener onFontChangeListener;

    public FontResizeView(Context context) {
        this(context, null);
    }

    public FontResizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // At least 2 grades are kept so gradeX never divides by zero with gradeCount - 1.
        gradeCount = Math.max(2, context.getResources().getStringArray(R.array.news_tvsize_level).length);
        linePaint.setColor(Color.parseColor("#CCCCCC"));
        linePaint.setStrokeWidth(DisplayUtil.dip2px(context, 1));
        sliderPaint.setColor(Color.WHITE);
        sliderPaint.setShadowLayer(4, 0, 2, Color.parseColor("#33000000"));
    }

    public void setSliderGrade(int grade) {
        // Out-of-range grades are clamped to 0..gradeCount - 1, and the view is redrawn; this does
        // not notify the listener.
        sliderGrade = Math.max(0, Math.min(gradeCount - 1, grade));
        invalidate();
    }

    public void setOnFontChangeListener(OnFontChangeListener listener) {
        this.onFontChangeListener = listener;
    }

    private float padding() {
        // 20dp kept clear at each end of the track so the thumb at the first or last grade is not
        // cut off.
        return DisplayUtil.dip2px(getContext(), 20);
    }

    private float gradeX(int grade) {
        float width = getWidth() - 2 * padding();
        // Example: view width 400px, padding 40px at density 2, so track width 320; with 5 grades,
        // grade 2 lies at 40 + 320 * 2 / 4 = 200.
        return padding() + width * grade / (gradeCount - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float tick = DisplayUtil.dip2px(getContext(), 4);
        // The main line spans the first to last grade; each tick then extends 4dp above and below
        // it.
        canvas.drawLine(gradeX(0), centerY, gradeX(gradeCount - 1), centerY, linePaint);
        for (int i = 0; i < gradeCount; i++) {
            canvas.drawLine(gradeX(i), centerY - tick, gradeX(i), centerY + tick, linePaint);
        }
        canvas.drawCircle(gradeX(sliderGrade), centerY, DisplayUtil.dip2px(getContext(), 10), sliderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Down and move only move the thumb; returning true on down keeps the following
                // move and up events coming to this view.
                setSliderGrade(nearestGrade(event.getX()));
                return true;
            case MotionEvent.ACTION_UP:
                setSliderGrade(nearestGrade(event.getX()));
                if (onFontChangeListener != null) {
                    // Only the up event notifies the listener, and it passes the final grade after
                    // snapping, so dragging does not report every intermediate step.
                    onFontChangeListener.onFontChange(MIN_TEXT_SIZE + STEP_TEXT_SIZE * sliderGrade, sliderGrade);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Linear scan of all grades; the strict comparison makes a touch exactly midway between two
     * ticks choose the lower grade.
     */
    private int nearestGrade(float x) {
        int nearest = 0;
        for (int i = 1; i < gradeCount; i++) {
            if (Math.abs(gradeX(i) - x) < Math.abs(gradeX(nearest) - x)) {
                nearest = i;
            }
        }
        return nearest;
    }

    public interface OnFontChangeListener {
        void onFontChange(float tvSize, int level);
    }
}
