/*
 * HorizontalScrollView for the channel bar that adds only setParam, which stores the screen width
 * and references to the tab container, the more-columns layout and the column layout in fields.
 * Scrolling and touch handling come unchanged from HorizontalScrollView; the three view
 * constructors just pass through to it.
 */
package com.zalbelia.homedoapp.business.news.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * 资讯频道栏的横向滚动条，保存频道栏的各部分供滚动定位使用
 */
public class ColumnHorizontalScrollView extends HorizontalScrollView {

    /**
     * Each field stays null and screenWidth stays 0 until setParam is called.
     */
    private View tabContainer;
    private View moreColumnsLayout;
    private View columnLayout;
    private int screenWidth;

    public ColumnHorizontalScrollView(Context context) {
        super(context);
    }

    public ColumnHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColumnHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 传入频道栏的各部分
     */
    public void setParam(Activity activity, int screenWidth, LinearLayout tabContainer,
                         RelativeLayout moreColumnsLayout, RelativeLayout columnLayout) {
        // Only the width and the three layouts are kept; the Activity argument is not stored.
        this.screenWidth = screenWidth;
        this.tabContainer = tabContainer;
        this.moreColumnsLayout = moreColumnsLayout;
        this.columnLayout = columnLayout;
    }
}
