/*
 * Wrapping layout that measures each child against the inner width and runs a row pass for its
 * height, then runs the same pass in onLayout to place the children. A new row starts when a child
 * would pass the right edge. With fold on, the pass stops wrapping: the first child that does not
 * fit, and every visible child after it, gets an empty frame and adds no width or height. Unless
 * the width is exact, its own width is the widest row, capped by the width the spec gives.
 */
package com.zalbelia.homedoapp.view.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局：子控件从左到右排列，一行放不下时换行；折叠时只显示第一行
 */
public class FlowLayout extends ViewGroup {

    //控件的水平间距
    private final int horizontalSpace;
    //行间距
    private final int verticalSpace;
    //是否折叠成一行
    private boolean fold;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        horizontalSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        verticalSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    }

    /**
     * @param fold true时只显示第一行，放不下的子控件不显示
     */
    public void setFold(boolean fold) {
        // requestLayout reruns measure and layout so that rows hide or reappear.
        this.fold = fold;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Children get the inner width as an at-most limit, or no limit when this view's width is
        // unspecified.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, widthSize - getPaddingLeft() - getPaddingRight()),
                widthMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                LayoutParams lp = child.getLayoutParams();
                // MATCH_PARENT heights are measured as WRAP_CONTENT, so a child is not forced to
                // the parent's height.
                child.measure(getChildMeasureSpec(childWidthSpec, 0, lp.width),
                        getChildMeasureSpec(heightMeasureSpec, 0, lp.height == LayoutParams.MATCH_PARENT ? LayoutParams.WRAP_CONTENT : lp.height));
            }
        }
        // An unspecified width sets no wrapping limit, so every child falls on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize;
        int height = layoutChildren(maxWidth, false);
        // The width is the exact spec size, or otherwise the widest row capped by the spec size;
        // the height is resolved against the height spec.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : Math.min(widthSize, usedWidth(maxWidth)),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren(r - l, true);
    }

    /**
     * 最宽一行的宽度
     */
    private int usedWidth(int width) {
        // Uses the same wrapping rule as layoutChildren but keeps the right edge of the widest
        // row, padding included, without the gap after a row's last child. Example: inner width
        // 300, no padding, a 24 px gap, children of 100 and 150: the second starts at 124 and ends
        // at 274, so the result is 274.
        int used = 0;
        int left = getPaddingLeft();
        int right = width - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (left + child.getMeasuredWidth() > right && left > getPaddingLeft()) {
                left = getPaddingLeft();
            }
            left += child.getMeasuredWidth();
            used = Math.max(used, left + getPaddingRight());
            left += horizontalSpace;
        }
        return used;
    }

    /**
     * 逐个放置子控件，放不下时换行（折叠时第一行以外的不显示），返回需要的高度
     */
    private int layoutChildren(int width, boolean layout) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int rowHeight = 0;
        int right = width - getPaddingRight();
        // Once set, this stays set for the rest of the pass, so with fold on only the first row is
        // shown, even if later children are narrow enough to fit.
        boolean hidden = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            if (left + childWidth > right && left > getPaddingLeft()) {
                if (fold) {
                    hidden = true;
                } else {
                    left = getPaddingLeft();
                    top += rowHeight + verticalSpace;
                    rowHeight = 0;
                }
            }
            if (layout) {
                if (hidden) {
                    // Hidden children get a zero-size frame at the origin, so they take no space
                    // and draw nothing.
                    child.layout(0, 0, 0, 0);
                } else {
                    child.layout(left, top, left + childWidth, top + childHeight);
                }
            }
            // Hidden children add neither width nor height, so the folded height is the first
            // row's height plus padding.
            if (!hidden) {
                left += childWidth + horizontalSpace;
                rowHeight = Math.max(rowHeight, childHeight);
            }
        }
        // With no visible children this is just the top and bottom padding.
        return top + rowHeight + getPaddingBottom();
    }
}
