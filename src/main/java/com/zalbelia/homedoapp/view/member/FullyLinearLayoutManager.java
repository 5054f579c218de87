/*
 * A LinearLayoutManager that turns off vertical scrolling and sizes the RecyclerView to hold every
 * item at once. This lets a scrolling parent show the whole list without the list scrolling on its
 * own. onMeasure binds and measures each adapter position through measureScrapChild, sums the
 * sizes along the orientation and takes the cross size from the first item. An EXACTLY spec then
 * overrides the summed size on either axis.
 */
package com.zalbelia.homedoapp.view.member;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FullyLinearLayoutManager extends LinearLayoutManager {

	public FullyLinearLayoutManager(Context context) {
		super(context);
	}

    public FullyLinearLayoutManager(Context context, int orientation, boolean b) {
        super(context, orientation, b);
    }
    @Override
	public boolean canScrollVertically() {
		// Vertical scrolling is refused for every orientation, so the RecyclerView never scrolls
		// vertically by itself.
		return false;
    }

    /**
     * Reused for every position: index 0 is the width and index 1 the height, both including
     * margins. If measuring a position fails, the array keeps the previous item's values, which
     * are then added again.
     */
    private int[] mMeasuredDimension = new int[2];
    private static final String TAG=FullyLinearLayoutManager.class.getSimpleName() ;

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
 
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
 
        int width = 0;
        int height = 0;
 
        Log.i(TAG, "onMeasure called. \nwidthMode " + widthMode + " \nheightMode " + heightMode
                + " \nwidthSize " + widthSize + " \nheightSize " + heightSize+" \ngetItemCount() " + getItemCount());
 
        // Every position is measured using its own item, and the sizes are summed along the
        // orientation. For example, rows of 40px, 60px and 50px give a height of 150.
        for (int i = 0; i < getItemCount(); i++) {
 
            // Both child specs use UNSPECIFIED mode, so wrap_content items take their natural
            // size, while fixed layout sizes stay exact through getChildMeasureSpec.
            measureScrapChild(recycler, i,
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    mMeasuredDimension);
            // Horizontal lists add up widths and take only item 0's height. For example, items of
            // 100x40 and 120x60 give 220 by 40.
            if (getOrientation()==HORIZONTAL) {
                width = width + mMeasuredDimension[0];
                if (i == 0) {
                    height = mMeasuredDimension[1];
                }
            }else{
                height = height + mMeasuredDimension[1];
                if (i == 0) {
                    width = mMeasuredDimension[0];
                }
            }
 
        }
        // Only EXACTLY replaces the sum. AT_MOST and UNSPECIFIED keep the summed size even when it
        // is larger than the spec, so an AT_MOST of 500 with a sum of 800 measures 800.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }
 
        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }
 
        setMeasuredDimension(width, height);
    }
 
 
    /**
     * 通过getViewForPosition方法拿到holder.itemView 再去测量
     */
    private void measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec,
                                   int heightSpec, int[] measuredDimension) {
        try {
            // getViewForPosition binds a view through the adapter; it is handed back with
            // recycleView once it has been measured.
            View view = recycler.getViewForPosition(position);//取当前位置的项测量
            if (null != view) {
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                // The layout manager's own padding is taken off the available size before the
                // child's layout params are applied.
                int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                        getPaddingLeft() + getPaddingRight(),
                        p.width);
                int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                        getPaddingTop() + getPaddingBottom(),
                        p.height);
                view.measure(childWidthSpec, childHeightSpec);
                // Margins are added, so the sums in onMeasure include the spacing between items.
                measuredDimension[0] =view.getMeasuredWidth()+p.leftMargin+p.rightMargin;
                measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                recycler.recycleView(view);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
 
 
}
