/*
 * Two-column grid decoration: every item gets a full bottom gap, and the gap between columns is
 * split in half between the two neighbors.
 */
package com.zalbelia.homedoapp.business.livebroadcast.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.utils.DensityUtil;

/**
 * 最近直播两列网格的间距：左右两列之间与行之间各留 10dp
 */
public class LiveNearestDecor extends RecyclerView.ItemDecoration {

    private final int space;

    public LiveNearestDecor(Context context) {
        space = DensityUtil.dip2px(context, 10f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.bottom = space;
        // Even positions are treated as the left column. With space at 30 px, a left item gets 15
        // on its right and a right item 15 on its left, making 30 between them. A position of -1
        // falls to the else branch, because -1 % 2 is -1.
        if (position % 2 == 0) {
            outRect.right = space / 2;
        } else {
            outRect.left = space / 2;
        }
    }
}
