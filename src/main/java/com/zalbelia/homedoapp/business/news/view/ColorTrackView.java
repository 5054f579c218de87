/*
 * Text view that draws its normal text, then redraws the same layout in a highlight color inside a
 * clip rectangle whose width follows progress, so the text looks partly recolored from the left or
 * right edge. setProgress clamps and invalidates, onDraw reads progress and direction; any
 * direction value other than DIRECTION_LEFT behaves as right.
 */
package com.zalbelia.homedoapp.business.news.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 频道标签文字：按进度把文字从一侧染成选中色，随 ViewPager 滑动渐变
 */
public class ColorTrackView extends AppCompatTextView {

    /** 从左往右染色 */
    private static final int DIRECTION_LEFT = 0;
    /** 从右往左染色 */
    private static final int DIRECTION_RIGHT = 1;

    private static final int CHANGE_COLOR = Color.parseColor("#E4393C");

    private int direction = DIRECTION_LEFT;
    private float progress;

    public ColorTrackView(Context context) {
        super(context);
    }

    public ColorTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setProgress(float progress) {
        // Clamped to 0..1 so the clip bounds computed in onDraw stay within the view's width.
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // At 0 only the normal text is drawn, skipping the extra layout draw.
        if (progress <= 0f) {
            return;
        }
        int width = getWidth();
        // Example with width 200 and progress 0.25: left direction clips 0..50, right direction
        // clips 150..200.
        int left = direction == DIRECTION_LEFT ? 0 : (int) (width * (1 - progress));
        int right = direction == DIRECTION_LEFT ? (int) (width * progress) : width;
        int oldColor = getCurrentTextColor();
        canvas.save();
        canvas.clipRect(left, 0, right, getHeight());
        // The translate happens after the clip, so the clip stays in view coordinates while the
        // layout is drawn at the same padded offset the normal text uses.
        canvas.translate(getTotalPaddingLeft(), getTotalPaddingTop());
        getPaint().setColor(CHANGE_COLOR);
        getLayout().draw(canvas);
        canvas.restore();
        // The paint color is restored after drawing so the paint is not left in the highlight
        // color.
        getPaint().setColor(oldColor);
    }
}
