/*
 * Lets a linear RecyclerView wrap its content. Unless both specs are EXACTLY, onMeasure has
 * measureChild size each item with an UNSPECIFIED spec along the scroll axis, sums those extents,
 * takes the cross size from the first item, adds padding and clamps to any limit the parent gives.
 * measureChild writes into the shared two-slot measuredSizes array, which ensureMeasuredSizes
 * seeds and setOrientation resets. When built from a RecyclerView in
 * OVER_SCROLL_IF_CONTENT_SCROLLS mode, each pass also turns overscroll off while the content does
 * not fill that limit.
 */
package com.zalbelia.homedoapp.cps.home_page.view;

import android.content.Context;
import android.graphics.Rect;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import java.lang.reflect.Field;

/**
 * 完整的线性布局
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {


    private final RecyclerView recyclerView;
    /**
     * Slot 0 holds the width and slot 1 the height of the last measured child, margins and
     * decoration included; the values persist between calls, so a skipped measurement reuses the
     * previous size.
     */
    private final int[] measuredSizes = new int[2];
    /**
     * Extent along the scroll axis that ensureMeasuredSizes uses before any child has been
     * measured.
     */
    private int defaultSize = 100;
    /**
     * Read from the RecyclerView once at construction and not refreshed afterwards.
     */
    private int overScrollMode = View.OVER_SCROLL_ALWAYS;
    private final Rect itemDecorRect = new Rect();

    public FullyLinearLayoutManager(Context context) {
        super(context);
        recyclerView = null;
    }

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        recyclerView = null;
    }

    public FullyLinearLayoutManager(RecyclerView recyclerView) {
        super(recyclerView.getContext());
        this.recyclerView = recyclerView;

        overScrollMode = ViewCompat.getOverScrollMode(recyclerView);
    }

    public FullyLinearLayoutManager(RecyclerView recyclerView, int orientation, boolean reverseLayout) {
        super(recyclerView.getContext(), orientation, reverseLayout);
        this.recyclerView = recyclerView;

        overScrollMode = ViewCompat.getOverScrollMode(recyclerView);
    }

    /**
     * 创建未指定模式的测量规格
     *
     * @return 尺寸为0的UNSPECIFIED测量规格
     */
    public static int unspecifiedSpec() {
        // Passed along the scroll axis so a child reports its full natural length there.
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }


    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);

        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;

        // A mode other than UNSPECIFIED means the parent sets a limit, which later caps the result
        // and lets the loop stop early.
        boolean scrollableWidth = widthMode != View.MeasureSpec.UNSPECIFIED;
        boolean scrollableHeight = heightMode != View.MeasureSpec.UNSPECIFIED;

        boolean isFixedWidth = widthMode == View.MeasureSpec.EXACTLY;
        boolean isFixedHeight = heightMode == View.MeasureSpec.EXACTLY;
        int unspecified = unspecifiedSpec();


        if (isFixedWidth && isFixedHeight) {
            // 宽度和高度都是确定模式,直接交给父类测量
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }


        boolean isVertical = getOrientation() == VERTICAL;
        // 初始化默认尺寸
        ensureMeasuredSizes(widthSize, heightSize, isVertical);

        int totalExtent = 0;
        int totalOther = 0;
        // Drops the views the recycler holds before measureChild fetches one view per position.
        recycler.clear();
        // Positions at or past the state's count go to onMissingItem and add whatever size
        // measuredSizes still holds.
        int itemCount = state.getItemCount();
        int adapterItemCount = getItemCount();
        for (int i = 0; i < adapterItemCount; i++) {
            if (isVertical) {
                if (!layoutFrozen) {
                    if (i < itemCount) {
                        measureChild(recycler, i, widthSize, unspecified, measuredSizes);
                    } else {
                        onMissingItem(i);
                    }
                }
                // Worked example: vertical, AT_MOST 500 high, items 120 high each; the totals run
                // 120, 240, 360, 480, 600 and the loop stops at 600, then the height step clamps
                // 600 plus padding to 500.
                totalExtent += measuredSizes[1];
                // Cross size comes from the first item only, so later items that are wider do not
                // widen the result.
                if (i == 0)
                    totalOther = measuredSizes[0];
                if (scrollableHeight) {
                    if (totalExtent >= heightSize) {
                        break;
                    }
                }
            } else {
                if (!layoutFrozen) {
                    if (i < itemCount) {
                        measureChild(recycler, i, unspecified, heightSize, measuredSizes);
                    } else {
                        onMissingItem(i);
                    }
                }
                totalExtent += measuredSizes[0];
                if (i == 0)
                    totalOther = measuredSizes[1];
                if (scrollableWidth) {
                    if (totalExtent >= widthSize) {
                        break;
                    }
                }
            }
        }

        if (isFixedWidth) {
            width = widthSize;
        } else {
            // Vertical lists take their width from the first item and horizontal ones from the
            // summed extent; e.g. 300 plus 8 px padding per side gives 316 before the AT_MOST
            // clamp.
            width = isVertical ? totalOther : totalExtent;
            width += getPaddingLeft() + getPaddingRight();
            if (scrollableWidth) {
                width = Math.min(width, widthSize);
            }
        }

        if (isFixedHeight) {
            height = heightSize;
        } else {
            height = isVertical ? totalExtent : totalOther;
            height += getPaddingTop() + getPaddingBottom();
            if (scrollableHeight) {
                height = Math.min(height, heightSize);
            }
        }
        setMeasuredDimension(width, height);

        // 控制overScroll效果
        if (recyclerView != null && overScrollMode == RecyclerView.OVER_SCROLL_IF_CONTENT_SCROLLS) {
            // Content counts as not filling when the scroll axis is unbounded or the result is
            // below the limit; e.g. vertical with a limit of 500 and content of 300 gives
            // OVER_SCROLL_NEVER, while a result clamped to 500 gives OVER_SCROLL_ALWAYS.
            boolean notFull = isVertical && (!scrollableHeight || height < heightSize)
                    || !isVertical && (!scrollableWidth || width < widthSize);
            ViewCompat.setOverScrollMode(
                    recyclerView, notFull ? RecyclerView.OVER_SCROLL_NEVER : RecyclerView.OVER_SCROLL_ALWAYS
            );
        }
    }

    /**
     * 缺少Item项时调用
     */
    private void onMissingItem(int position) {
    }

    /**
     * Seeds the slots only when both are zero, before any measurement or after setOrientation
     * cleared them; the cross slot gets the parent's size and the scroll slot gets defaultSize,
     * e.g. vertical with maxWidth 300 gives {300, 100}.
     */
    private void ensureMeasuredSizes(int maxWidth, int maxHeight, boolean isVertical) {
        if (measuredSizes[0] == 0 && measuredSizes[1] == 0) {
            if (isVertical) {
                measuredSizes[0] = maxWidth;
                measuredSizes[1] = defaultSize;
            } else {
                measuredSizes[0] = defaultSize;
                measuredSizes[1] = maxHeight;
            }
        }
    }

    @Override
    public void setOrientation(int orientation) {
        // Field initializers run only after the superclass constructor, so measuredSizes is null
        // if this override is reached from there; on a real orientation change the slots are
        // cleared so ensureMeasuredSizes reseeds them for the new axis.
        if (measuredSizes != null && getOrientation() != orientation) {
            measuredSizes[0] = 0;
            measuredSizes[1] = 0;
        }
        super.setOrientation(orientation);
    }

    private boolean layoutFrozen;

    /**
     * Measures the view for position with padding, margins and decoration insets subtracted from
     * the given sizes, stores its decorated size plus margins, then gives the view back to the
     * recycler; an IndexOutOfBoundsException leaves the slots unchanged.
     */
    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measuredSizes) {
        View child;
        try {
            child = recycler.getViewForPosition(position);
        } catch (IndexOutOfBoundsException e) {
            return;
        }
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();

        int parentWidthWithMargin = getPaddingLeft() + getPaddingRight();
        int parentHeightWithMargin = getPaddingTop() + getPaddingBottom();
        parentWidthWithMargin += lp.leftMargin + lp.rightMargin;
        parentHeightWithMargin += lp.topMargin + lp.bottomMargin;

        // Flagging the insets dirty makes calculateItemDecorationsForChild recompute the
        // decoration insets instead of reusing cached ones.
        markInsetsDirty(lp);
        calculateItemDecorationsForChild(child, itemDecorRect);
        int parentWidthWithDecor = parentWidthWithMargin + getRightDecorationWidth(child) + getLeftDecorationWidth(child);
        int parentHeightWithDecor = parentHeightWithMargin + getTopDecorationHeight(child) + getBottomDecorationHeight(child);

        //create the MeasureSpecs for the child with padding/margin/decor and specified size
        widthSpec = getChildMeasureSpec(widthSpec, parentWidthWithDecor, lp.width, canScrollHorizontally());
        heightSpec = getChildMeasureSpec(heightSpec, parentHeightWithDecor, lp.height, canScrollVertically());

        child.measure(widthSpec, heightSpec);

        //get the measured dimensions with padding/margin/decor
        measuredSizes[0] = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
        measuredSizes[1] = getDecoratedMeasuredHeight(child) + lp.bottomMargin + lp.topMargin;
        markInsetsDirty(lp);

        //recycle the view immediately
        recycler.recycleView(child);
    }


    /**
     * Looked up once and shared by all instances; reflectionEnabled turns false for the whole
     * process if the field is missing or cannot be written, after which markInsetsDirty does
     * nothing.
     */
    private static Field insetsDirtyField = null;
    private static boolean reflectionEnabled = true;

    private static void markInsetsDirty(RecyclerView.LayoutParams lp) {
        if (reflectionEnabled) {
            try {
                if (insetsDirtyField == null) {
                    insetsDirtyField = RecyclerView.LayoutParams.class.getDeclaredField("mInsetsDirty");
                    insetsDirtyField.setAccessible(true);
                }

                insetsDirtyField.set(lp, true);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                disableReflection();
            }
        }
    }

    private static void disableReflection() {
        reflectionEnabled = false;
    }

}
