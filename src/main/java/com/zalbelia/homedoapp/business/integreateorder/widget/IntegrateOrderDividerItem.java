/*
 * Draws a light-grey divider line in a strip reserved below every visible RecyclerView item.
 * getItemOffsets reserves mDividerHeight pixels under each child, and onDraw draws into that
 * strip, clipped to the padded area when the RecyclerView clips to its padding.
 */
package com.zalbelia.homedoapp.business.integreateorder.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class IntegrateOrderDividerItem extends RecyclerView.ItemDecoration {

    /**
     * Height in pixels of the strip under each item; getItemOffsets and onDraw both read it, so
     * the drawing lands in exactly the space that was reserved.
     */
    private int mDividerHeight = 2;
    private final Rect mBounds = new Rect();
    private Paint mPaint;

    public IntegrateOrderDividerItem() {
        mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#E9E9E9"));
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
    }


    /**
     * 设定item的偏移值
     *
     * @param outRect outRect
     * @param view    item View
     * @param parent  RecyclerView
     * @param state   RecyclerView.State
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the bottom offset is set, so the first item gets nothing above it and the last item
        // still gets a strip below it.
        outRect.set(0, 0, 0, mDividerHeight);
    }

    /**
     * 在每个item底部绘制分割线
     *
     * @param c      画布
     * @param parent RecyclerView
     * @param state  RecyclerView.State
     */
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Without a layout manager there are no laid-out children to decorate.
        if (parent.getLayoutManager() == null) {
            return;
        }

        c.save();

        final int left;
        final int right;
        // When the RecyclerView clips to padding, the lines span only the content width and the
        // canvas is clipped so nothing is drawn over the padding.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            c.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            // Adding the child's translation keeps the line with an item while it animates; e.g. a
            // bounds bottom of 300 and translationY 10.4 give bottom 310 and top 308.
            final int bottom = mBounds.bottom + Math.round(child.getTranslationY());
            final int top = bottom - mDividerHeight;
            c.drawLine(left, top, right, bottom, mPaint);
        }
        c.restore();
    }

}
