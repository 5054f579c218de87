/*
 * Two-column spacing for the items after position 0. The outer edges get the full 8 dp, the middle
 * gets half from each side, and every item gets 8 dp below it.
 */
package com.zalbelia.homedoapp.adapter.decoration;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 首页直播列表（两列网格）的间距：列间距和行间距8dp，头部不加
 */
public class HomeLiveItemDecor extends RecyclerView.ItemDecoration {
    private final int space = dp2px(8);

    public HomeLiveItemDecor() {
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Position 0 and views without an adapter position (-1) get no offset.
        if (position <= 0) {
            return;
        }
        // 第0项为头部，商品从1开始
        int column = (position - 1) % 2;
        // With space 24 px, the left column gets 24/12 and the right column 12/24, so the middle
        // gap matches the 24 px outer edges.
        outRect.left = column == 0 ? space : space / 2;
        outRect.right = column == 0 ? space / 2 : space;
        outRect.bottom = space;
    }

    private static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
