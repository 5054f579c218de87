// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve: a
// line chart view. Draws the line sets of its LineData against the left y axis (labels, optional
// grid, straight or smoothed lines, circles, fill, values) with x labels from the x axis's
// formatter; zoom() widens the x range, which the user then drags sideways; animateY() grows the
// lines from the bottom.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public class LineChart extends View {

    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * Returned for setup but never drawn here, whereas MPAndroidChart draws the right axis unless
     * it is disabled.
     */
    private final YAxis axisRight = new YAxis();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    /**
     * Only stored, because nothing here selects a value; MPAndroidChart calls this listener when
     * the user taps a value.
     */
    private OnChartValueSelectedListener selectedListener;
    private float scaleX = 1f;
    private float offsetX;
    private float phaseY = 1f;
    private float lastTouchX;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setStrokeWidth(2 * density);
        textPaint.setTextSize(10 * density);
        textPaint.setColor(Color.DKGRAY);
        gridPaint.setColor(Color.LTGRAY);
        gridPaint.setStrokeWidth(density);
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectedListener = listener;
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    /** 以 (x, y) 为中心按比例放大; 比例不大于 1 时恢复原样 */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        // The scaleY and centre (x, y) arguments are ignored here. The scale is absolute rather
        // than multiplied onto the current zoom, and the view goes back to the left edge.
        // MPAndroidChart instead zooms both axes about (x, y), relative to the present zoom.
        this.scaleX = Math.max(1f, scaleX);
        this.offsetX = 0;
        invalidate();
    }

    /** 恢复原样, 取消放大 */
    public void fitScreen() {
        zoom(1f, 1f, 0f, 0f);
    }

    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a sideways drag is handled, and only once zoomed; MPAndroidChart's pinch zoom,
        // double-tap zoom and value highlighting do nothing here.
        if (scaleX <= 1f) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float contentWidth = getWidth() * scaleX;
                offsetX = Math.max(getWidth() - contentWidth, Math.min(0, offsetX + event.getX() - lastTouchX));
                lastTouchX = event.getX();
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSets().isEmpty()) {
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        float minY = Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getValues()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) {
            return;
        }
        if (axisLeft.getAxisMinimum() != null) {
            minY = axisLeft.getAxisMinimum();
        }
        float range = Math.max(maxY - minY, 1f);
        maxY += range * axisLeft.getSpaceTop() / 100f;

        float textHeight = textPaint.getTextSize();
        float left = axisLeft.isEnabled() ? textPaint.measureText(axisLeft.getFormattedLabel(maxY)) + textHeight : textHeight;
        float top = textHeight;
        float right = getWidth() - textHeight;
        float bottom = getHeight() - textHeight * 2;
        float width = (right - left) * scaleX;
        float spanX = Math.max(maxX - minX, 1f);

        // y 轴标签与网格
        int labels = Math.max(2, axisLeft.getLabelCount());
        for (int i = 0; i < labels; i++) {
            float value = minY + (maxY - minY) * i / (labels - 1);
            float y = bottom - (bottom - top) * i / (labels - 1);
            if (axisLeft.isEnabled()) {
                canvas.drawText(axisLeft.getFormattedLabel(value), 0, y, textPaint);
            }
            if (axisLeft.isDrawGridLinesEnabled()) {
                canvas.drawLine(left, y, right, y, gridPaint);
            }
        }

        canvas.save();
        canvas.clipRect(left, 0, right, getHeight());
        canvas.translate(offsetX, 0);
        // x 轴标签
        if (xAxis.isEnabled()) {
            float step = Math.max(xAxis.getGranularity(), 1f);
            for (float x = minX; x <= maxX; x += step) {
                float px = left + (x - minX) / spanX * width;
                canvas.drawText(xAxis.getFormattedLabel(x), px, xAxis.getPosition() == XAxis.XAxisPosition.TOP ? textHeight : getHeight() - textHeight / 2, textPaint);
                if (xAxis.isDrawGridLinesEnabled()) {
                    canvas.drawLine(px, top, px, bottom, gridPaint);
                }
            }
        }
        for (ILineDataSet iSet : data.getDataSets()) {
            List<Entry> values = iSet.getValues();
            if (values.isEmpty()) {
                continue;
            }
            LineDataSet set = iSet instanceof LineDataSet ? (LineDataSet) iSet : null;
            Path path = new Path();
            float prevX = 0, prevY = 0;
            for (int i = 0; i < values.size(); i++) {
                Entry e = values.get(i);
                float px = left + (e.getX() - minX) / spanX * width;
                float py = bottom - (e.getY() - minY) / (maxY - minY) * (bottom - top) * phaseY;
                if (i == 0) {
                    path.moveTo(px, py);
                } else if (set != null && set.getMode() != LineDataSet.Mode.LINEAR) {
                    float midX = (prevX + px) / 2;
                    path.cubicTo(midX, prevY, midX, py, px, py);
                } else {
                    path.lineTo(px, py);
                }
                prevX = px;
                prevY = py;
            }
            if (set != null && set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                float firstX = left + (values.get(0).getX() - minX) / spanX * width;
                fill.lineTo(prevX, bottom);
                fill.lineTo(firstX, bottom);
                fill.close();
                canvas.save();
                canvas.clipPath(fill);
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    drawable.setBounds((int) firstX, (int) top, (int) prevX, (int) bottom);
                    drawable.draw(canvas);
                } else {
                    canvas.drawColor((set.getFillColor() & 0x00FFFFFF) | 0x55000000);
                }
                canvas.restore();
            }
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setColor(set != null ? set.getColor() : Color.BLUE);
            canvas.drawPath(path, linePaint);
            for (Entry e : values) {
                float px = left + (e.getX() - minX) / spanX * width;
                float py = bottom - (e.getY() - minY) / (maxY - minY) * (bottom - top) * phaseY;
                if (set == null || set.isDrawCirclesEnabled()) {
                    linePaint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(px, py, linePaint.getStrokeWidth() * 2, linePaint);
                }
                if (set == null || set.isDrawValuesEnabled()) {
                    String text = set != null && set.getValueFormatter() != null
                            ? set.getValueFormatter().getFormattedValue(e.getY()) : String.valueOf(e.getY());
                    canvas.drawText(text, px, py - textHeight / 2, textPaint);
                }
            }
        }
        canvas.restore();
        // No legend is drawn, unlike MPAndroidChart, which shows one by default.
        if (description.isEnabled() && description.getText() != null) {
            canvas.drawText(description.getText(), right - textPaint.measureText(description.getText()), getHeight() - 2, textPaint);
        }
    }
}
