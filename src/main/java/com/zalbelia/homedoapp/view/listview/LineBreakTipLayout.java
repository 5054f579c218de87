/*
 * Smaller-tag variant of the wrapping tag layout. It changes only the layout inflated for each tag
 * by the two-argument setLables, so sizing, wrapping and clicks behave the same.
 */
package com.zalbelia.homedoapp.view.listview;

import android.content.Context;
import android.util.AttributeSet;

import com.zalbelia.homedoapp.R;

/**
 * 搜索页的标签流式布局（历史搜索、大家都在搜、热门搜索），标签比LineBreakLayout的小
 */
public class LineBreakTipLayout extends LineBreakLayout {

    public LineBreakTipLayout(Context context) {
        super(context);
    }

    public LineBreakTipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineBreakTipLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getTagLayout() {
        return R.layout.vw_line_break_tip_tag;
    }
}
