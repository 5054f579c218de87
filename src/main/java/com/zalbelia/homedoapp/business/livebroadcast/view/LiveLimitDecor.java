/*
 * Item decoration that adds the same bottom gap under every item, the last one included.
 */
package com.zalbelia.homedoapp.business.livebroadcast.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.utils.DensityUtil;

/**
 * 直播课程竖向列表的间距：每项下方留 10dp
 */
public class LiveLimitDecor extends RecyclerView.ItemDecoration {

    private final int space;

    public LiveLimitDecor(Context context) {
        // Converted from dp only once, so getItemOffsets does no conversion per item.
        space = DensityUtil.dip2px(context, 10f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
    }
}
