/*
 * Spaces a two-column grid by list position. Even positions get 5dp on the outer left and 4dp
 * toward the gutter, and odd positions get the mirror, so the two columns are 8dp apart. Every
 * item also gets 8dp below it. The dp values are converted to pixels on each call.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.view.search;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.utils.DisplayUtil;

/**
 * 商品列表 边距
 */

public class GoodsListGridItemDecor extends RecyclerView.ItemDecoration{

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int left = DisplayUtil.dip2px(parent.getContext(), 5);
        int divide = DisplayUtil.dip2px(parent.getContext(), 4);
        if (parent.getChildLayoutPosition(view)%2 == 0) { // 偶数在左
            outRect.left = left;
            outRect.bottom = divide*2;
            outRect.right = divide;
        } else { // 奇数在右
            outRect.left = divide;
            outRect.bottom = divide*2;
            outRect.right = left;
        }
    }
}
