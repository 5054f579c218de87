/*
 * Leaves a gap of space dp under each item and paints it in the given colour. The offset and the
 * painted band use the same pixel height, so the colour fills exactly the gap.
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
 * 直播带货列表的间距：每项下边留space(dp)，间距用color填充
 */
public class GoodsSaleModuleDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final Paint paint = new Paint();

    public GoodsSaleModuleDecoration(Context context, int space, @ColorRes int colorRes) {
        // The dp value is rounded to the nearest pixel: 10 dp at density 2.75 is 27.5, plus 0.5,
        // which gives 28 px.
        this.space = (int) (space * context.getResources().getDisplayMetrics().density + 0.5f);
        paint.setColor(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, space);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only attached children are visited, and onDraw runs before they draw, so each band sits
        // in the gap below its child.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + space, paint);
        }
    }
}
