/*
 * Sets item spacing in a two-per-row pattern: every item gets 10dp below it, and items at even
 * positions get 16dp on the left and 5dp on the right. Odd positions get 5dp on the left and 16dp
 * on the right, so position 3 gets 5dp on its left and 16dp on its right.
 */
package com.zalbelia.homedoapp.business.industryknowledge.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.utils.DimensUtils;

/**
 * @desc 知识库分类分割线
 */
public class KnowCategoryItemDecor extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int space = DimensUtils.dp2px(parent.getContext(), 5);
        int space2 = DimensUtils.dp2px(parent.getContext(), 16);
        int position = parent.getChildLayoutPosition(view);
        outRect.bottom = space * 2;
        if (position % 2 == 0) {
            outRect.left = space2;
            outRect.right = space;
        } else {
            outRect.left = space;
            outRect.right = space2;
        }
    }
}
