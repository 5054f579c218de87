/*
 * Adds an 8 dp gap to the right of and below every uploaded picture, and none to the left or top.
 */
package com.zalbelia.homedoapp.adapter.decoration;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 售后申请页上传图片的间距：每张图片右边和下边留8dp
 */
public class AfterSalesPicItemDecor extends RecyclerView.ItemDecoration {
    private final int space = dp2px(8);

    public AfterSalesPicItemDecor() {
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, space, space);
    }

    private static int dp2px(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 8 dp at density 1.33125 is
        // 10.65, which gives 11 px. The density comes from the system resources, not from the
        // list's context.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
