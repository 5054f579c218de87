/*
 * Draws a ring chart of two counts: a thin translucent outer ring and a thicker opaque inner ring.
 * One colour pair marks the primary share and another the secondary. Sizes come from styled
 * attributes read in the constructor, and the counts come from setData, which triggers a redraw.
 * When only one count is non-zero, both rings are drawn full in that count's colours. When both
 * are non-zero, the rings split at the proportional angle, with indicator lines, small dots and
 * white separator bars added. Nothing is drawn when the counts sum to 0.
 */
package com.zalbelia.homedoapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zalbelia.homedoapp.R;

public class InvitationRecordView extends View{
    private int innerRadius;
    private int outerRadius;
    private int innerStrokeWidth;
    private int outerStrokeWidth;
    private int primaryCount;
    private int secondaryCount;
    /**
     * Shared by every drawing step; each step sets its own colour, style and stroke width before
     * drawing.
     */
    private Paint paint;

    public InvitationRecordView(Context context) {
        this(context, null);
    }

    public InvitationRecordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InvitationRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.InvitationRecordView, defStyleAttr, 0);
        // getIndexCount covers only the attributes actually given, so the default arguments below
        // never apply, and any attribute left out keeps its field at 0.
        int n = typedArray.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = typedArray.getIndex(i);
            // Case values are positions inside the InvitationRecordView styleable array.
            switch (attr) {
                case 0:
                    outerRadius = (int) typedArray.getDimension(attr,45);
                    break;
                case 1:
                    outerStrokeWidth = (int) typedArray.getDimension(attr,2);
                    break;
                case 2:
                    innerRadius = (int) typedArray.getDimension(attr,47);
                    break;
                case 3:
                    innerStrokeWidth = (int) typedArray.getDimension(attr,20);
                    break;
                case 4:
                    secondaryCount = typedArray.getInteger(attr,5);
                    break;
                case 5:
                    primaryCount = typedArray.getInteger(attr,5);
                    break;
            }
        }
        typedArray.recycle();
        paint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int cx = getWidth() / 2;
        int cy = getHeight() / 2;
        // A 4 px wide bar at 12 o'clock, running from the inner ring's outer edge to the outer
        // ring's inner edge. For example, innerRadius 47, innerStrokeWidth 20, outerRadius 45 and
        // outerStrokeWidth 2 give a top of cy-57 and a bottom of cy-44.
        Rect rect = new Rect(cx - 2, cy - innerRadius - innerStrokeWidth / 2,
                cx + 2, cy - outerRadius + outerStrokeWidth / 2);
        RectF oval = new RectF(cx - outerRadius, cy - outerRadius,
                cx + outerRadius, cy + outerRadius);
        RectF ovalInner = new RectF(cx - innerRadius, cy - innerRadius,
                cx + innerRadius, cy + innerRadius);
        // Only the secondary count is non-zero, so both rings are drawn full in the secondary
        // colours.
        if (primaryCount == 0 && secondaryCount != 0) {
            /**
             * 画外圆
             */
            paint.setColor(0x55F58E2D);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(outerStrokeWidth);
            canvas.drawArc(oval, 0, 360, false, paint);
            /**
             * 画内圆
             */
            paint.setColor(0xfff58e2d);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(innerStrokeWidth);
            canvas.drawArc(ovalInner, 0, 360, false, paint);
        } else if (secondaryCount == 0 && primaryCount != 0) {
            /**
             * 画外圆
             */
            paint.setColor(0x5587C537);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(outerStrokeWidth);
            canvas.drawArc(oval, 0, 360, false, paint);
            /**
             * 画内圆
             */
            paint.setColor(0xff87C537);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(innerStrokeWidth);
            canvas.drawArc(ovalInner, 0, 360, false, paint);
        } else if (primaryCount + secondaryCount != 0) {
            /**
             * 画外圆
             */
            paint.setColor(0x5587C537);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(outerStrokeWidth);
            // Start angle -90 is 12 o'clock, and sweeps run clockwise. The 360f factor keeps the
            // division in floating point; with primary 1 and secondary 3, the primary arc covers
            // 90 degrees.
            canvas.drawArc(oval, -90, 360f * primaryCount / (primaryCount + secondaryCount),
                    false, paint);
            /**
             * 画内圆
             */
            paint.setColor(0xff87C537);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(innerStrokeWidth);
            canvas.drawArc(ovalInner, -90, 360f * primaryCount / (primaryCount + secondaryCount),
                    false, paint);
            /**
             * 画外圆
             */
            paint.setColor(0x55F58E2D);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(outerStrokeWidth);
            // The secondary arc starts where the primary one ended and covers the rest. In the 1
            // and 3 example it starts at 0 degrees (3 o'clock) and sweeps 270.
            canvas.drawArc(oval, -90 + 360f * primaryCount / (primaryCount + secondaryCount),
                    360f * secondaryCount / (primaryCount + secondaryCount), false, paint);
            /**
             * 画内圆
             */
            paint.setColor(0xfff58e2d);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(innerStrokeWidth);
            canvas.drawArc(ovalInner, -90 + 360f * primaryCount / (primaryCount + secondaryCount),
                    360f * secondaryCount / (primaryCount + secondaryCount), false, paint);

            /**
             * 画指示线和小圆
             */
            paint.setColor(0xff87C537);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(4);
            // Outer edge of the inner ring. The indicator starts 5 px beyond the point 30 degrees
            // above the horizontal on the right, since 1.732/2 approximates cos 30 degrees. The
            // indicators sit at these fixed angles whatever the counts are.
            int radius = innerRadius + innerStrokeWidth / 2;
            float x1 = 5 + (float) (cx + radius * 1.732 / 2);
            float y1 = cy - radius / 2 - 5f;
            // The line rises 10 px over 20 px, then runs 30 px horizontally to a filled 14 px dot
            // whose left edge sits at the line's end.
            float x2 = x1 + 20;
            float y2 = y1 - 10;
            float x3 = x2 + 30;
            float y3 = y2;
            float x1Oval = x3;
            float y1Oval = y2 - 7;
            float x2Oval = x1Oval + 14;
            float y2Oval = y2 + 7;
            RectF ovalSmall = new RectF(x1Oval, y1Oval, x2Oval, y2Oval);
            canvas.drawLine(x1, y1, x2, y2, paint);
            canvas.drawLine(x2, y2, x3, y3, paint);
            canvas.drawArc(ovalSmall, 0, 360, false, paint);
            canvas.save();
            // Rotating 180 degrees about the centre mirrors the same indicator to the lower left,
            // where it is drawn in the secondary colour.
            canvas.rotate(180, cx, cy);
            paint.setColor(0xfff58e2d);
            canvas.drawLine(x1, y1, x2, y2, paint);
            canvas.drawLine(x2, y2, x3, y3, paint);
            canvas.drawArc(ovalSmall, 0, 360, false, paint);
            canvas.save();
            // Undoes the half turn, so the first separator is drawn at 12 o'clock, where the
            // primary arc starts.
            canvas.rotate(-180, cx, cy);
            paint.setColor(0xffffffff);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(rect, paint);
            canvas.save();
            // Turning by the primary sweep places the second separator where the primary arc ends
            // and the secondary begins.
            canvas.rotate(360f * primaryCount / (primaryCount + secondaryCount), cx, cy);
            canvas.drawRect(rect, paint);
            canvas.save();
        }
    }

    public void setData(int primaryCount, int secondaryCount) {
        this.primaryCount = primaryCount;
        this.secondaryCount = secondaryCount;
        // Requests a redraw so that onDraw uses the new counts.
        invalidate();
    }

}
