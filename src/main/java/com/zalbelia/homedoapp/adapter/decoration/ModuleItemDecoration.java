/*
 * Puts space dp on all four sides of every item, so neighbours end up twice that far apart and the
 * outer edges once.
 */
package com.zalbelia.homedoapp.adapter.decoration;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 模块列表的间距：每项四周各留space(dp)
 */
public class ModuleItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public ModuleItemDecoration(float space) {
        this.space = dp2px(space);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }

    private static int dp2px(float dp) {
        // The float dp value is rounded to the nearest pixel with the system density: 4 dp at 2.75
        // is 11 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
