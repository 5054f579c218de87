/*
 * Adds a fixed gap after every item of a RecyclerView except the last, to the right for horizontal
 * lists and below for vertical ones, and paints that gap in one color. getItemOffsets reserves the
 * space and onDraw fills the same rectangles beneath the items; both use isLast to skip the final
 * item. Instances come only from the Builder, where unset sizes and color stay 0.
 */
package com.zalbelia.homedoapp.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线：height为竖向列表的行间距，width为横向列表的列间距，间距用color填充，最后一项后面不加
 */
public class CustomDividerDecoration extends RecyclerView.ItemDecoration {

    private final int height;
    private final int width;
    /**
     * The color is fixed at construction and cannot be changed afterwards.
     */
    private final Paint paint = new Paint();

    private CustomDividerDecoration(Builder builder) {
        this.height = builder.height;
        this.width = builder.width;
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
    }

    public static Builder builder() {
        return new Builder();
    }

    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        // Also treats a missing adapter or an unbound position as last, so such views get no gap
        // and no fill.
        return adapter == null || position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Both gaps are reserved at once; a list normally sets only one of height and width.
        outRect.set(0, 0, width, height);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            if (height > 0) {
                // Fills exactly the bottom gap reserved in getItemOffsets, across the child's
                // width.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height, paint);
            }
            if (width > 0) {
                // Fills the right gap over the child's height.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + width, child.getBottom(), paint);
            }
        }
    }

    public static class Builder {
        private int height;
        private int width;
        /**
         * Left at 0, this paints with a fully transparent color.
         */
        private int color;

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public CustomDividerDecoration build() {
            return new CustomDividerDecoration(this);
        }
    }
}
