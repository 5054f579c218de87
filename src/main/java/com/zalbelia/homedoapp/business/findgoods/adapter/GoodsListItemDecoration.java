/*
 * Draws 1-pixel divider lines between RecyclerView children in one of two modes and reserves
 * matching space for them. In HORIZONTAL_LIST mode a line is drawn under each child except the
 * last. In the other mode a vertical line is drawn after each even-indexed child. Items of view
 * type 2 get a top offset of -1 instead of divider space.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;

/**
 * 自定义RecyclerView分割线
 */
public class GoodsListItemDecoration extends  RecyclerView.ItemDecoration{
    // 分割线尺寸
    private int dividerHeight;
    // 分割线画笔
    private Paint dividerPaint;

    /**
     * HORIZONTAL_LIST draws horizontal lines below items; any other value, including
     * VERTICAL_LIST, draws vertical lines beside items.
     */
    public static final int HORIZONTAL_LIST = 0;
    public static final int VERTICAL_LIST = 1;

    private int orientation;

    public GoodsListItemDecoration(Context context, int orientation) {
        dividerPaint = new Paint();
        dividerPaint.setColor(context.getResources().getColor(R.color.C2));
        this.orientation = orientation;
    }

    /**
     * The color argument is a color resource id, resolved through the context's resources, not a
     * color value.
     */
    public GoodsListItemDecoration(Context context, int orientation, int color) {
        dividerPaint = new Paint();
        dividerPaint.setColor(context.getResources().getColor(color));
        this.orientation = orientation;
    }

    /**
     * Each line spans the parent's padded width and sits on the child's bottom edge. With 4
     * visible children, lines are drawn under children 0, 1 and 2.
     */
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        int top;
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount-1; i++) {
            View child = parent.getChildAt(i);
            top = child.getBottom();
            c.drawRect(left, top, right, top + 1,
                    dividerPaint);
        }
    }

    /**
     * Lines run the full height of the parent, at the right edge of even-indexed children only.
     * With 5 visible children, the loop covers i = 0 to 3, so lines follow children 0 and 2.
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        float top = parent.getTop();
        float bottom = parent.getBottom();
        for (int i = 0; i < childCount-1; i++) {
            if (i % 2 == 0) {
                View child = parent.getChildAt(i);
                float right = (float) child.getRight();
                c.drawRect(right, top, right + 1, bottom, dividerPaint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,@NonNull RecyclerView.State state ) {
        super.getItemOffsets(outRect, view, parent, state);
        int itemPosition = parent.getChildLayoutPosition(view);
        int type = parent.getAdapter().getItemViewType(itemPosition);
        // View type 2 receives no divider space, only a top offset of -1 pixel.
        if(type == 2){
            //top 为-1
            outRect.top = -1;
        }else {
            // Reserves exactly the 1 pixel that onDraw paints: below the item in horizontal mode,
            // to its right otherwise.
            if (orientation == HORIZONTAL_LIST) {
                outRect.bottom = 1;
            } else {
                outRect.right = 1;
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);

        if (orientation == HORIZONTAL_LIST) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }
}
