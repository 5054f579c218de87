/*
 * Adds nothing to BGANormalRefreshViewHolder and only passes on the context and the load-more
 * flag.
 */
package com.zalbelia.homedoapp.refreshlayout;

import android.content.Context;

/**
 * 本应用默认的下拉刷新样式(品牌标语与下拉动画)
 */
public class ZalbeliaRefreshViewHolder extends BGANormalRefreshViewHolder {

    public ZalbeliaRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }
}
