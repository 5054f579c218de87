/*
 * Draws a divider of at least one pixel after each item: to the right when orientation is
 * RecyclerView.HORIZONTAL, and below the item for any other value. getItemOffsets reserves the
 * gap, and onDraw paints that same gap in the colour resolved once in the constructor.
 */
package com.zalbelia.homedoapp.adapter.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 首页模块列表的分割线：orientation为横向时每项右边留1dp，否则下边留1dp，用color填充
 */
public class HomeModuleDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int space;
    private final Paint paint = new Paint();

    public HomeModuleDecoration(Context context, int orientation, @ColorRes int colorRes) {
        this.orientation = orientation;
        // Truncating the density gives whole pixels with a floor of 1: density 0.75 gives 1 px and
        // 2.75 gives 2 px.
        this.space = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
        paint.setColor(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (orientation == RecyclerView.HORIZONTAL) {
            outRect.set(0, 0, space, 0);
        } else {
            outRect.set(0, 0, 0, space);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only attached children get a divider, and onDraw runs before the children draw, so the
        // paint fills the reserved gap.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == RecyclerView.HORIZONTAL) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + space, child.getBottom(), paint);
            } else {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + space, paint);
            }
        }
    }
}
