/*
 * Displays interest tags in wrapped rows with no selection state. Type 0 items become plain,
 * non-clickable tags. Any other type becomes an add button that calls addTagClick. onMeasure and
 * onLayout use the same wrapping walk, so they must change together.
 */
package com.zalbelia.homedoapp.business.industryknowledge.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowTagChooseItem;
import com.zalbelia.homedoapp.utils.DisplayUtil;

import java.util.List;

/**
 * 我的页面的兴趣标签：type 为 0 的是标签，其它为“添加”按钮
 */
public class KnowUserTagLayout extends ViewGroup {

    /**
     * Horizontal gap after each tag, computed once from 12dp. ROW_SPACE is the vertical gap
     * between rows.
     */
    private final int LEFT_RIGHT_SPACE;
    private final int ROW_SPACE;
    private TagClickListener tagClickListener;

    public KnowUserTagLayout(Context context) {
        this(context, null);
    }

    public KnowUserTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LEFT_RIGHT_SPACE = DisplayUtil.dip2px(context, 12);
        ROW_SPACE = DisplayUtil.dip2px(context, 12);
    }

    /**
     * isnew 为 true 时追加，否则替换全部
     */
    public void setLables(List<KnowTagChooseItem> list, boolean isnew) {
        if (!isnew) {
            // There is no selection list here, so a reset only removes views.
            removeAllViews();
        }
        // Checked after the reset, so setLables(null, false) leaves the layout empty.
        if (list == null) {
            return;
        }
        for (KnowTagChooseItem item : list) {
            if (item.getType() == 0) {
                // Named tags get no click listener, so tapping them does nothing.
                addView(createTag(item.getName()));
            } else {
                // A button is added for every non-zero item in the list. Clicks only reach the
                // listener if one is set.
                TextView add = createTag("+ 添加");
                add.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (tagClickListener != null) {
                            tagClickListener.addTagClick();
                        }
                    }
                });
                addView(add);
            }
        }
    }

    public void setTagClickListener(TagClickListener tagClickListener) {
        this.tagClickListener = tagClickListener;
    }

    public interface TagClickListener {
        void addTagClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures the children against this view's specs before the walk reads their sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A tag starts a new row only if the current row is non-empty and it would not fit.
            // With width 200 and a 36px gap, tags of 80 and 80 fit (x goes 0, 116), and a third
            // tag wraps because 232 > 200.
            if (x > 0 && x + child.getMeasuredWidth() > widthSize) {
                x = 0;
                y += rowHeight + ROW_SPACE;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + LEFT_RIGHT_SPACE;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // Width is taken directly from the spec. Height covers every row and is adjusted to the
        // height spec by resolveSize.
        setMeasuredDimension(widthSize, resolveSize(y + rowHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // Mirrors the wrap rule in onMeasure so that the placed rows match the measured
            // height.
            if (x > 0 && x + cw > width) {
                x = 0;
                y += rowHeight + ROW_SPACE;
                rowHeight = 0;
            }
            child.layout(x, y, x + cw, y + ch);
            x += cw + LEFT_RIGHT_SPACE;
            rowHeight = Math.max(rowHeight, ch);
        }
    }

    /**
     * 标签文字视图
     */
    private TextView createTag(String text) {
        TextView tag = new TextView(getContext());
        int padH = DisplayUtil.dip2px(getContext(), 12);
        int padV = DisplayUtil.dip2px(getContext(), 5);
        tag.setPadding(padH, padV, padH, padV);
        tag.setText(text);
        // Every tag, including the add button, uses this same style.
        tag.setTextColor(Color.parseColor("#333333"));
        tag.setBackgroundColor(Color.parseColor("#F2F2F2"));
        return tag;
    }
}
