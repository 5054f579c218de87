/*
 * Adds space dp below every item, the last one included. The value is converted with the context's
 * density and rounded to the nearest pixel.
 */
package com.zalbelia.homedoapp.adapter.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 首页品牌分类网格的间距：每项下边留space(dp)
 */
public class HomeBrandDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public HomeBrandDecoration(Context context, int space) {
        // For example, 5 dp at density 2.75 is 13.75, plus 0.5, which gives 14 px.
        this.space = (int) (space * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, space);
    }
}
