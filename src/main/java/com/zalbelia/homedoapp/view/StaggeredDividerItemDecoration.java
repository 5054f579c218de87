/*
 * Gives each item of a staggered grid equal side gaps and a fixed bottom gap, with the interval
 * converted from dp to pixels once at construction.
 */
package com.zalbelia.homedoapp.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 瀑布流列表的间距：interval(dp)为列间距和行间距，spanCount为列数
 */
public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int interval;
    private final int spanCount;

    public StaggeredDividerItemDecoration(Context context, float interval, int spanCount) {
        // Truncated to whole pixels.
        this.interval = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, interval,
                context.getResources().getDisplayMetrics());
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Fallback column for other layout managers, assuming items fill the spans in order.
        int spanIndex = position % spanCount;
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            // Full-span items get no spacing at all.
            if (params.isFullSpan()) {
                return;
            }
            // A staggered grid places items in whichever column has room, so the real column comes
            // from the layout params rather than from the position.
            spanIndex = params.getSpanIndex();
        }
        // 每列左右分到相同的间距
        outRect.left = spanIndex * interval / spanCount;
        // With 12px and 2 columns, column 0 gets left 0 and right 6, and column 1 gets left 6 and
        // right 0.
        outRect.right = interval - (spanIndex + 1) * interval / spanCount;
        outRect.bottom = interval;
    }
}
