/*
 * Adds a 1 dp gap below every item, the first and last included, and draws nothing in it.
 */
package com.zalbelia.homedoapp.adapter.decoration;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 商品列表的间距：每项下边留1dp
 */
public class ListDecoraItemDecor extends RecyclerView.ItemDecoration {
    private final int space = dp2px(1);

    public ListDecoraItemDecor() {
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, space);
    }

    private static int dp2px(float dp) {
        // Rounding to the nearest pixel: 1 dp at density 0.75 is 1.25, which gives 1 px, and at
        // 1.5 it gives 2 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
