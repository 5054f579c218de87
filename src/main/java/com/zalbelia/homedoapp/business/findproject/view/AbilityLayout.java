/*
 * Lays out ability tags as colored pill TextViews that flow left to right and wrap to a new row
 * when the width runs out. setLables creates the child views. onMeasure and onLayout share one
 * walk, layoutChildren, so the height that is measured and the positions that are placed always
 * agree.
 */
package com.zalbelia.homedoapp.business.findproject.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalbelia.homedoapp.business.findproject.bean.AbilityLayoutResult;

import java.util.List;

/**
 * 能力标签流式布局：系统能力（type 0）与单项能力（type 1）用不同颜色区分，一行放不下时换行
 */
public class AbilityLayout extends ViewGroup {

    //标签之间的水平间距
    private final int leftRightSpace;
    //行间距
    private final int rowSpace;

    public AbilityLayout(Context context) {
        this(context, null);
    }

    public AbilityLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbilityLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Both gaps are 8dp converted to pixels once, so they scale with screen density.
        leftRightSpace = dp(8);
        rowSpace = dp(8);
    }

    /**
     * Converts dp to pixels and truncates toward zero. For example, 8dp at density 2.75 gives
     * 22.0, which becomes 22.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * @param lables     能力标签
     * @param isShowMore true时追加在已有标签后面，false时替换已有标签
     */
    public void setLables(List<AbilityLayoutResult> lables, boolean isShowMore) {
        if (!isShowMore) {
            removeAllViews();
        }
        // When isShowMore is false and the list is null, the views are already removed, so the
        // layout is left empty.
        if (lables == null) {
            return;
        }
        for (AbilityLayoutResult lable : lables) {
            TextView tagView = new TextView(getContext());
            tagView.setText(lable.getName());
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tagView.setGravity(Gravity.CENTER);
            tagView.setSingleLine(true);
            tagView.setPadding(dp(8), dp(3), dp(8), dp(3));
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(dp(2));
            // Only type 0 gets the blue style; every other type value falls into the orange
            // branch.
            if (lable.getType() == 0) {
                // 系统能力
                tagView.setTextColor(Color.parseColor("#2F7BFF"));
                background.setColor(Color.parseColor("#EAF2FF"));
            } else {
                // 单项能力
                tagView.setTextColor(Color.parseColor("#FF8A00"));
                background.setColor(Color.parseColor("#FFF3E5"));
            }
            tagView.setBackground(background);
            addView(tagView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured first so that layoutChildren can read their measured sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // The width is always taken from the spec size, whatever its mode.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int height;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            // A dry run without layout returns the height the wrapped rows need.
            height = layoutChildren(widthSize, false);
        }
        setMeasuredDimension(widthSize, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Positions are computed from the final width, so they match the measuring pass run at
        // that width.
        layoutChildren(r - l, true);
    }

    /**
     * 逐个放置标签，放不下时换行，返回需要的总高度
     */
    private int layoutChildren(int width, boolean layout) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int rowHeight = 0;
        int right = width - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // A tag wider than the inner width is clamped to it, so a single long tag never runs
            // past the right padding.
            int childWidth = Math.min(child.getMeasuredWidth(), right - getPaddingLeft());
            int childHeight = child.getMeasuredHeight();
            // A tag wraps only if it is not first in its row. With an inner width of 300px, tags
            // of 120px and an 8px gap, the first two fit at 0 and 128; the third would end at 376,
            // so it moves down.
            if (left + childWidth > right && left > getPaddingLeft()) {
                left = getPaddingLeft();
                top += rowHeight + rowSpace;
                rowHeight = 0;
            }
            if (layout) {
                child.layout(left, top, left + childWidth, top + childHeight);
            }
            // The trailing gap after the last tag in a row is never checked against the right
            // edge.
            left += childWidth + leftRightSpace;
            rowHeight = Math.max(rowHeight, childHeight);
        }
        // With no children the height is 0, padding included. If every child is GONE, the height
        // is just the top plus bottom padding.
        return getChildCount() == 0 ? 0 : top + rowHeight + getPaddingBottom();
    }
}
