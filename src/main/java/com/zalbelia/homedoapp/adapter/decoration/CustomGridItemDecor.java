/*
 * Splits a fixed gap between grid columns so that every cell loses the same width. The column is
 * the adapter position modulo spanCount, and every row except the first also gets the gap on top.
 */
package com.zalbelia.homedoapp.adapter.decoration;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的间距：spanCount列，列间距和行间距均为space(dp)，每列分到相同的宽度
 */
public class CustomGridItemDecor extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int space;

    public CustomGridItemDecor(int spanCount, int space) {
        this.spanCount = spanCount;
        this.space = dp2px(space);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views without an adapter position get no offset.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        // With 3 columns and 30 px, left/right are 0/20, 10/10 and 20/0, so each cell loses 20 px
        // and neighbouring cells sit 30 px apart.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        if (position >= spanCount) {
            outRect.top = space;
        }
    }

    private static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
