/*
 * Sets per-item gaps in a grid RecyclerView. Each cell gets half the column gap on its inner
 * sides, the full outer margin on the grid edges and a full gap below.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.view.search;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.utils.DisplayUtil;

/**
 * 店铺宫格列表 边距：列之间和行之间留 space，最左、最右两列外侧留 edge（单位dp）
 */
public class ShopListGridItemDecor extends RecyclerView.ItemDecoration {

    private final float space;
    private final float edge;

    public ShopListGridItemDecor(float space, float edge) {
        this.space = space;
        this.edge = edge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Falls back to one column for non-grid layout managers, so every item is both first and
        // last column and gets the outer margin on both sides.
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        // A position of -1 gives column -1, which matches neither edge, so both sides get half.
        int column = parent.getChildLayoutPosition(view) % spanCount;
        // Two neighbouring cells each give half, so if dip2px returns 20 px for space, each side
        // gets 10 and the gap between columns is 20.
        int half = DisplayUtil.dip2px(parent.getContext(), space) / 2;
        int outer = DisplayUtil.dip2px(parent.getContext(), edge);
        outRect.left = column == 0 ? outer : half;
        outRect.right = column == spanCount - 1 ? outer : half;
        outRect.bottom = DisplayUtil.dip2px(parent.getContext(), space);
    }
}
