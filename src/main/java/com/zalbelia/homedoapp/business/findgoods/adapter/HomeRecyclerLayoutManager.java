/*
 * A GridLayoutManager that only forwards its constructor arguments; it adds no layout behaviour of
 * its own, so it lays out exactly like its parent.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 首页列表的宫格布局管理器（头部、底部整行显示由适配器的 SpanSizeLookup 处理）
 */
public class HomeRecyclerLayoutManager extends GridLayoutManager {

    public HomeRecyclerLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
