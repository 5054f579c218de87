/*
 * Spaces grid items of a three-column recycler list: every item gets a 10 dp bottom gap and 5 dp
 * side gaps, except that the first column gets a 16 dp left inset.
 */
package com.zalbelia.homedoapp.adapter.member;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.utils.DimensUtils;

public class UserHeDouListItemDecor extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int top = DimensUtils.dp2px(parent.getContext(), 5);
        int left = DimensUtils.dp2px(parent.getContext(), 16);
        int child = parent.getChildLayoutPosition(view);
        outRect.bottom = top * 2;
        // The first item of each row of three gets a wider left margin
        if (child % 3 == 0) {
            outRect.left = left;
            outRect.right = top;
        } else {
            outRect.left = top;
            outRect.right = top;
        }
    }
}
