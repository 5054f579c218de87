/*
 * Lets a RecyclerView size itself to its content. onMeasure fetches and measures the view for
 * every adapter position through measureChild. It adds up the item sizes along the layout
 * orientation and reports the sum as the measured height. The result is cached in measuredHeight
 * together with the item count it was computed for, so later passes with the same count skip
 * measuring. If items change size while the count stays the same, the old height is kept.
 */
package com.zalbelia.homedoapp.user_page.adapter;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 测量全部item来确定自身高度的LinearLayoutManager，测量出的高度在item数量不变时被缓存.
 */
public class SyLinearLayoutManager extends LinearLayoutManager {
    //item临时的尺寸大小
    private final int[] tempSize = new int[2];
    //默认高度
    private int defaultSize = 100;
    //已测量出的高度，-1表示尚未测量
    private int measuredHeight = -1;
    //测量高度时的item数量，数量变了就重新测量
    private int measuredCount;
    //item的尺寸大小
    private int[] childSize = new int[2];

    public SyLinearLayoutManager(Context context) {
        super(context);
    }

    public SyLinearLayoutManager(Context context, int orientation,
            boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * A cache hit needs both a stored height and an unchanged item count: 5 items measured at 500
     * px stay 500 px until the adapter reports 4 or 6 items.
     */
    @Override public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec,
            int heightSpec) {
        //item数量未变、高度已经测量出来的情况下,直接使用.
        if (-1 != measuredHeight && measuredCount == getItemCount()) {
            // Reuses the cached height without fetching any item views.
            setMeasuredDimension(widthSpec, measuredHeight);
        } else {
            //高度测量
            int widthMode = View.MeasureSpec.getMode(widthSpec);
            int heightMode = View.MeasureSpec.getMode(heightSpec);
            int widthSize = View.MeasureSpec.getSize(widthSpec);
            int heightSize = View.MeasureSpec.getSize(heightSpec);
            int measureHeight = 0;
            int measureWidth = 0;
            // Every adapter position is measured, not just the visible ones, so the cost grows
            // with the item count.
            for (int i = 0; i < getItemCount(); i++) {
                // An IndexOutOfBoundsException while fetching a position is only logged. childSize
                // then still holds the previous item's size, or zeros for the first item, and that
                // value is added again.
                try {
                    //child的高度测量
                    measureChild(recycler, i, widthSpec,
                            View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), childSize);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
                //将测量到得高度记录起来
                //此处注意recyclerView的方向 横向和纵向的特征不同
                if (getOrientation() == HORIZONTAL) {
                    measureWidth = measureWidth + childSize[0];
                    measureHeight = (0 == i) ? childSize[1] : measureHeight;
                } else {
                    measureHeight = measureHeight + childSize[1];
                    measureWidth = (0 == i) ? childSize[0] : measureWidth;
                }
            }
            // An EXACTLY height spec overrides the summed height. In every other mode the sum is
            // used, even when it exceeds heightSize.
            switch (heightMode) {
                case View.MeasureSpec.EXACTLY:
                    measureHeight = heightSize;
                    break;
            }
            setMeasuredDimension(widthSpec, measureHeight);
            // Storing the current count with the height means the next pass with the same count
            // returns this height.
            measuredHeight = measureHeight;
            measuredCount = getItemCount();
        }
    }

    /**
     * 测量child的尺寸
     */
    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec,
            int[] childSize) {
        // Gets a view bound to the position, measures it against the padding and its own layout
        // height, writes its size plus margins into childSize, and hands the view back to the
        // recycler for reuse.
        View child = recycler.getViewForPosition(position);
        if (null != child) {
            //样式
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            //尺寸
            child.measure(widthSpec,
                    ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), layoutParams.height));
            //记录测量结果
            childSize[0] = child.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            // Margins are included so the summed sizes match the space the items take in the
            // layout.
            childSize[1] = child.getMeasuredHeight() + layoutParams.bottomMargin + layoutParams.topMargin;
            recycler.recycleView(child);
        }
    }
}
