/*
 * Spaces and paints the gaps of a grid RecyclerView. Every column gets the same share of the
 * column gap, so all cells end up equally wide, and each row gets a gap below it that can be left
 * off the last row. getItemOffsets reserves the space and onDraw fills the matching rectangles in
 * the builder's color. Both take the column from the adapter position and the span count from a
 * GridLayoutManager, or 1 for any other layout manager.
 */
package com.zalbelia.homedoapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的分割线：列间隔horizontalSpan，行间隔verticalSpan，用color填充
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final float horizontalSpan;
    private final float verticalSpan;
    /**
     * When false, the last row gets no bottom gap and no bottom fill.
     */
    private final boolean showLastLine;
    private final Paint paint = new Paint();

    private GridItemDecoration(Builder builder) {
        this.horizontalSpan = builder.horizontalSpan;
        this.verticalSpan = builder.verticalSpan;
        this.showLastLine = builder.showLastLine;
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return 1;
    }

    private boolean isLastRow(int position, int spanCount, int itemCount) {
        // Start of the last row, full or partial: 10 items in 3 columns give 10-1 = 9, so only
        // position 9 is in the last row; 9 items give 9-3 = 6.
        int lastRowStart = itemCount - (itemCount % spanCount == 0 ? spanCount : itemCount % spanCount);
        return position >= lastRowStart;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views without an adapter position get no offsets from this decoration.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = getSpanCount(parent);
        // The count comes from the layout state rather than from the adapter directly.
        int itemCount = state.getItemCount();
        // Assumes each item takes one span, so the column is the position modulo the span count.
        int column = position % spanCount;
        // 每列分到相同的宽度：左边 column*span/spanCount，右边 span-(column+1)*span/spanCount
        outRect.left = (int) (column * horizontalSpan / spanCount);
        // With a 30px gap and 3 columns, column 0 gets 0 and 20, column 1 gets 10 and 10, and
        // column 2 gets 20 and 0. Every cell gives up 20px, and each right inset plus the next
        // column's left inset adds to 30.
        outRect.right = (int) (horizontalSpan - (column + 1) * horizontalSpan / spanCount);
        // The cast truncates the float gap to whole pixels.
        outRect.bottom = (!showLastLine && isLastRow(position, spanCount, itemCount)) ? 0 : (int) verticalSpan;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            if (showLastLine || !isLastRow(position, spanCount, itemCount)) {
                // The bottom strip runs past the child's right edge by the column gap, filling the
                // corner where a row gap and a column gap cross.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + horizontalSpan, child.getBottom() + verticalSpan, paint);
            }
            // The last column gets no right strip, matching its zero right inset.
            if (position % spanCount != spanCount - 1) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + horizontalSpan, child.getBottom(), paint);
            }
        }
    }

    public static class Builder {
        private final Context context;
        private float horizontalSpan;
        private float verticalSpan;
        private int color;
        /**
         * Bottom gaps on the last row are shown unless turned off.
         */
        private boolean showLastLine = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHorizontalSpan(float horizontalSpan) {
            this.horizontalSpan = horizontalSpan;
            return this;
        }

        public Builder setVerticalSpan(float verticalSpan) {
            this.verticalSpan = verticalSpan;
            return this;
        }

        public Builder setColorResource(@ColorRes int colorRes) {
            // Resolved at once with the builder's context, so build receives a plain ARGB value.
            this.color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder setShowLastLine(boolean showLastLine) {
            this.showLastLine = showLastLine;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(this);
        }
    }
}
