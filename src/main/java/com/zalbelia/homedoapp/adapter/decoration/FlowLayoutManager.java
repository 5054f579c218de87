/*
 * Lays out every item at once in rows, left to right inside the padding. When the next view does
 * not fit, a new row starts below the tallest view of the previous row. Each layout pass scraps
 * the attached views first and rebuilds the rows from position 0.
 */
package com.zalbelia.homedoapp.adapter.decoration;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 流式布局的LayoutManager：标签从左到右排列，一行放不下时换行。
 * autoMeasure为true时RecyclerView按内容测量高度（用于wrap_content的标签列表）
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    private final boolean autoMeasure;

    public FlowLayoutManager(boolean autoMeasure) {
        this.autoMeasure = autoMeasure;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return autoMeasure;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scrapping first lets the recycler hand the same views back in the loop below instead of
        // duplicating them.
        detachAndScrapAttachedViews(recycler);
        // Pre-layout passes are skipped, so no separate pre-layout positions are computed.
        if (getItemCount() == 0 || state.isPreLayout()) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int childWidth = getDecoratedMeasuredWidth(child);
            int childHeight = getDecoratedMeasuredHeight(child);
            // With width 300 and views of 120, 120 and 100, the third view starts a new row
            // because 340 exceeds 300. The left test stops a view wider than the whole row from
            // leaving an empty row above it.
            if (left + childWidth > getPaddingLeft() + width && left > getPaddingLeft()) {
                // 换行
                left = getPaddingLeft();
                top += rowHeight;
                rowHeight = 0;
            }
            layoutDecoratedWithMargins(child, left, top, left + childWidth, top + childHeight);
            left += childWidth;
            rowHeight = Math.max(rowHeight, childHeight);
        }
    }
}
