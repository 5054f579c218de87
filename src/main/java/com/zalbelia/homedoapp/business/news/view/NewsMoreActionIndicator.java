/*
 * Draws a row of equal-width title tabs with a short bar under them that slides as a ViewPager
 * scrolls. setTabItemTitles builds one clickable TextView per title. setViewPager links the pager,
 * whose scroll callbacks update position and offset and then redraw. Page selection recolors the
 * titles. dispatchDraw paints the bar from that shared position and offset after the children are
 * drawn.
 */
package com.zalbelia.homedoapp.business.news.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zalbelia.homedoapp.utils.DisplayUtil;

import java.util.List;

/**
 * ViewPager 的标题指示器：等分显示各页标题，选中页标题高亮，下方横线随滑动移动
 */
public class NewsMoreActionIndicator extends LinearLayout {

    private static final int COLOR_NORMAL = Color.parseColor("#666666");
    private static final int COLOR_SELECTED = Color.parseColor("#E4393C");

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    /**
     * Page index last reported by the pager (or the start page), paired with the 0..1 fraction
     * scrolled toward the next page; together they place the bar.
     */
    private int position;
    private float offset;

    public NewsMoreActionIndicator(Context context) {
        this(context, null);
    }

    public NewsMoreActionIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // ViewGroups are flagged by default as drawing nothing of their own; clearing the flag
        // marks this one as drawing the bar.
        setWillNotDraw(false);
        linePaint.setColor(COLOR_SELECTED);
    }

    public void setTabItemTitles(List<String> titles) {
        // Old tabs are removed first, so a repeated call replaces the row; a null list leaves it
        // empty.
        removeAllViews();
        if (titles == null) {
            return;
        }
        for (int i = 0; i < titles.size(); i++) {
            final int index = i;
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setText(titles.get(i));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // Colored against the current position, so titles set after setViewPager still mark
            // the right tab.
            tv.setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks that happen before setViewPager do nothing.
                    if (viewPager != null) {
                        viewPager.setCurrentItem(index);
                    }
                }
            });
            // Width 0 with weight 1 splits the row equally among all titles.
            addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    public void setViewPager(ViewPager pager, int pos) {
        this.viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Qualified with the outer class because the callback parameter shadows the field.
                NewsMoreActionIndicator.this.position = position;
                offset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                highlight(position);
            }
        });
        pager.setCurrentItem(pos);
        // Position and highlight are set directly, so the bar and colors match pos without waiting
        // for a pager callback.
        position = pos;
        highlight(pos);
    }

    private void highlight(int selected) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == selected ? COLOR_SELECTED : COLOR_NORMAL);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        // Example: width 900 with 3 tabs gives tabWidth 300 and a bar 100 wide; at position 1,
        // offset 0.5, left = 300*1.5 + 100 = 550, halfway between tabs 1 and 2.
        float tabWidth = getWidth() / (float) count;
        float lineWidth = tabWidth / 3;
        float left = tabWidth * (position + offset) + (tabWidth - lineWidth) / 2;
        float lineHeight = DisplayUtil.dip2px(getContext(), 2);
        canvas.drawRect(left, getHeight() - lineHeight, left + lineWidth, getHeight(), linePaint);
    }
}
