/*
 * Uses the normal pull-down header but makes its background transparent once built.
 */
package com.zalbelia.homedoapp.refreshlayout;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * 会员中心的下拉刷新样式：头部透明，露出页面顶部的背景
 */
public class MemberRefreshViewHolder extends BGANormalRefreshViewHolder {

    public MemberRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }

    @Override
    public View getRefreshHeaderView() {
        // The header returned by the parent is changed in place and then returned.
        View header = super.getRefreshHeaderView();
        header.setBackgroundColor(Color.TRANSPARENT);
        return header;
    }
}
