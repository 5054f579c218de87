/*
 * Tag cloud that inflates one view per string, lays the tags out left to right and wraps to a new
 * row when the next tag does not fit. setLables fills or extends both the children and the text
 * list. onMeasure measures the children, then runs layoutChildren without placing anything to get
 * the height, and onLayout runs the same pass again to place them. Tapping a tag passes its text
 * to the current click listener, and subclasses pick the tag layout by overriding getTagLayout.
 */
package com.zalbelia.homedoapp.view.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签流式布局（搜索历史、热门搜索词），一行放不下时自动换行，点击标签回调标签文字
 */
public class LineBreakLayout extends ViewGroup {

    //控件的水平间距
    private final int leftRightSpace;
    //控件之间的竖直间距
    private final int rowSpace;

    /**
     * Texts of the added tags in order; cleared together with the child views when the tags are
     * replaced.
     */
    private final List<String> lables = new ArrayList<>();
    private TagClickListener tagClickListener;

    public LineBreakLayout(Context context) {
        this(context, null);
    }

    public LineBreakLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineBreakLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 10 dp converted to pixels for the current screen density; the cast drops the fraction.
        leftRightSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        rowSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
    }

    public void setTagClickListener(TagClickListener tagClickListener) {
        this.tagClickListener = tagClickListener;
    }

    /**
     * @param tags       标签文字
     * @param isShowMore true时追加在已有标签后面，false时替换已有标签
     */
    public void setLables(List<String> tags, boolean isShowMore) {
        // Uses the layout from getTagLayout, so subclasses change the tag look without changes to
        // callers.
        setLables(tags, isShowMore, getTagLayout());
    }

    /**
     * @param tags       标签文字
     * @param isShowMore true时追加在已有标签后面，false时替换已有标签
     * @param tagLayout  标签的布局：根控件是TextView，或其中含一个TextView显示文字
     */
    public void setLables(List<String> tags, boolean isShowMore, int tagLayout) {
        // Replacing first removes the old tag views and texts; appending keeps them and adds the
        // new tags after the last one.
        if (!isShowMore) {
            removeAllViews();
            lables.clear();
        }
        // A null list with isShowMore false simply leaves the layout empty.
        if (tags == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (final String tag : tags) {
            lables.add(tag);
            // Passing this group as parent with attach false gives the tag view layout params for
            // this group without adding it yet.
            View tagView = inflater.inflate(tagLayout, this, false);
            // A tag layout with no TextView is still added, but it shows no text.
            TextView textView = findTextView(tagView);
            if (textView != null) {
                textView.setText(tag);
            }
            // The listener field is read at click time, so a listener set after the tags were
            // built still receives the clicks.
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tagClickListener != null) {
                        tagClickListener.tagClick(tag);
                    }
                }
            });
            addView(tagView);
        }
    }

    /**
     * Depth-first search: checks the view itself, then each child in order, and returns the first
     * TextView found, or null when there is none.
     */
    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * 标签的布局
     */
    protected int getTagLayout() {
        return R.layout.vw_line_break_tag;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured first because the row pass reads their measured sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height;
        // An exact height is kept as given; otherwise the height is what the wrapped rows need.
        if (heightMode == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            height = layoutChildren(widthSize, false);
        }
        setMeasuredDimension(widthSize, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The width passed in is this view's own width from its layout bounds.
        layoutChildren(r - l, true);
    }

    /**
     * 逐个放置标签，放不下时换行，返回需要的总高度
     */
    private int layoutChildren(int width, boolean layout) {
        // The measuring and placing passes share these rules, so the measured height and the
        // placed positions follow the same wrapping.
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int rowHeight = 0;
        int right = width - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // A tag wider than the inner width is cut to that width, so it fills one row on its
            // own rather than running past the edge.
            int childWidth = Math.min(child.getMeasuredWidth(), right - getPaddingLeft());
            int childHeight = child.getMeasuredHeight();
            // Wraps only when the tag would pass the right edge and is not first on its row, so an
            // oversized tag never leaves an empty row. Example: inner width 300 px and a 30 px gap
            // (10 dp at density 3). Tags of 120 and 150 px fit on one row: the second starts at
            // 150 and ends at 300. A third 40 px tag would start at 330, so it wraps.
            if (left + childWidth > right && left > getPaddingLeft()) {
                //剩余宽度不足，换到下一行
                left = getPaddingLeft();
                // The next row starts below the tallest tag of the finished row, plus the row
                // spacing.
                top += rowHeight + rowSpace;
                rowHeight = 0;
            }
            if (layout) {
                child.layout(left, top, left + childWidth, top + childHeight);
            }
            left += childWidth + leftRightSpace;
            rowHeight = Math.max(rowHeight, childHeight);
        }
        // With no children the height is zero, padding included; otherwise it is the bottom of the
        // last row plus the bottom padding.
        return getChildCount() == 0 ? 0 : top + rowHeight + getPaddingBottom();
    }

    public interface TagClickListener {
        void tagClick(String text);
    }
}
