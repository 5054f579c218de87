/*
 * A GridLayoutManager whose onMeasure sizes the RecyclerView from its items rather than only from
 * the parent's spec. It measures every adapter item through the recycler and adds up the first
 * item of each row (vertical) or column (horizontal) along the scrolling axis. The other axis is
 * taken from item 0, and an EXACTLY spec replaces either value. The resulting size is recorded
 * through the cached setters and set as the measured dimension.
 */
package com.zalbelia.homedoapp.view;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class InnerGridLayoutManager extends GridLayoutManager {
    private int cachedWidth = 0;
    private int cachedHeight = 0;

    public InnerGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public InnerGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public InnerGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setCachedWidth(int cachedWidth) {
        this.cachedWidth = cachedWidth;
    }

    public void setCachedHeight(int cachedHeight) {
        this.cachedHeight = cachedHeight;
    }

    /**
     * Reused output of measureChild: index 0 holds the width and index 1 the height, both
     * including margins. A failed measurement leaves the previous item's values in place, or zeros
     * for the first item.
     */
    private int[] childSize = new int[2];

    /**
     * 测量RecyclerView宽高
     */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // The superclass measures first; setMeasuredDimension below overrides its result.
        super.onMeasure(recycler, state, widthSpec, heightSpec);

        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);


        int width = 0;
        int height = 0;

        int count = getItemCount();
        int spanCount = getSpanCount();
        for (int i = 0; i < count; i++) {
            // Children are measured under UNSPECIFIED specs, so each reports its unconstrained
            // size.
            measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), childSize);

            // Only the first item in each span group is added, so a taller or wider item later in
            // the same group does not change the total.
            if (getOrientation() == GridLayoutManager.HORIZONTAL) {
                if (i % spanCount == 0) {//第一列
                    width = width + childSize[0];
                }
                if (i == 0) {
                    height = childSize[1];
                }
            } else {
                // Example: vertical orientation, spanCount 3, seven items 100 px tall. Rows start
                // at items 0, 3 and 6, so height is 300.
                if (i % spanCount == 0) {//第一列
                    height = height + childSize[1];
                }
                if (i == 0) {
                    width = childSize[0];
                }
            }
        }
        // Only EXACTLY replaces the summed width; under AT_MOST the summed value is kept even if
        // it exceeds the given bound. With no items, both values stay 0 unless a spec is EXACTLY.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
                break;
            case View.MeasureSpec.UNSPECIFIED:
            case View.MeasureSpec.AT_MOST:
            default:
                break;

        }
        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            case View.MeasureSpec.UNSPECIFIED:
            case View.MeasureSpec.AT_MOST:
            default:
                break;
        }
        setCachedHeight(height);
        setCachedWidth(width);
        setMeasuredDimension(width, height);
    }

    /**
     * 测量子view
     *
     * @param size       0位置存的是child的width，1位置存的是child的height
     */
    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] size) {
        if (position < getItemCount()) {
            try {
                // May create and bind a view for the position; the view is handed back to the
                // recycler after measuring so layout can reuse it.
                View view = recycler.getViewForPosition(position);

                if (view != null) {
                    RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                    // The layout manager's padding is deducted, and the child's own layout width
                    // decides the final spec.
                    final int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), p.width);
                    final int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height);
                    view.measure(childWidthSpec, childHeightSpec);
                    size[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                    size[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                    recycler.recycleView(view);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
