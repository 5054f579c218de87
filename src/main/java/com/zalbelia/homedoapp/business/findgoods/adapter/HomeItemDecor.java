/*
 * Adds spacing around grid items, using 3dp and 5dp values converted to pixels.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.utils.DimensUtils;

public class HomeItemDecor extends RecyclerView.ItemDecoration {

    /**
     * 给RecyclerView的Item的上下左右添加间隔
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int leftFloat = DimensUtils.dp2px(parent.getContext(),3);
        int spacing = DimensUtils.dp2px(parent.getContext(), 5);
        int pos = parent.getChildLayoutPosition(view);
        // Every item, including position 0, gets 5dp below it.
        outRect.bottom = spacing;
        if (pos == 0) {
            //第一个不设置
            return;
        }
        // Even positions get 3dp on the left and 10dp on the right; odd positions get the reverse.
        // For example, position 1 gets left 10dp and right 3dp.
        if (pos % 2 == 0) {
            outRect.left = leftFloat;
            outRect.right = spacing * 2;
        } else {
            outRect.left = spacing * 2;
            outRect.right = leftFloat;
        }
    }
}
