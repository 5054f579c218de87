/*
 * Wraps a ViewPager2 whose adapter puts each page slot in a FrameLayout and asks the HolderCreator
 * for the page view at bind time. With more than one page the adapter reports Integer.MAX_VALUE
 * items and folds positions back with modulo, so the pager scrolls either way with no practical
 * end. setPages starts in the middle and schedules turningTask, which advances one page and
 * reposts itself. setPages is also what refreshes the adapter and sizes the indicator, so the
 * creator and indicator are best set before it.
 */
package com.zalbelia.homedoapp.business.livebroadcast.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

/**
 * 基于 ViewPager2 的轮播：页面由 HolderCreator 创建，多于一页时循环并按间隔自动翻页
 */
public class Banner extends RelativeLayout {

    private final ViewPager2 viewPager;
    private final List<Object> pages = new ArrayList<>();
    /**
     * Main-looper handler, so auto-turning runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CompositePageTransformer transformer = new CompositePageTransformer();
    private HolderCreator holderCreator;
    private IndicatorView indicator;
    private long autoTurningTime = 3000L;
    private MarginPageTransformer marginTransformer;

    /**
     * Rechecks the page count on every run, so shrinking to one page ends the loop; with
     * Integer.MAX_VALUE items the +1 step never runs out in practice.
     */
    private final Runnable turningTask = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                handler.postDelayed(this, autoTurningTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        viewPager.setAdapter(new PageAdapter());
        viewPager.setPageTransformer(transformer);
        // Maps the virtual position back to a real index before telling the indicator.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null && !pages.isEmpty()) {
                    indicator.onPageSelected(realPosition(position));
                }
            }
        });
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setHolderCreator(HolderCreator holderCreator) {
        this.holderCreator = holderCreator;
        return this;
    }

    /**
     * Takes effect at the next scheduled turn; a turn that is already posted keeps its old delay.
     */
    public Banner setAutoTurningTime(long autoTurningTime) {
        this.autoTurningTime = autoTurningTime;
        return this;
    }

    /**
     * attachToBanner 为 false 时指示器留在调用方自己的布局中
     */
    public Banner setIndicator(IndicatorView indicator, boolean attachToBanner) {
        this.indicator = indicator;
        // An indicator that already has a parent is only tracked, not added again.
        if (attachToBanner && indicator.getParent() == null) {
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(ALIGN_PARENT_BOTTOM);
            params.addRule(CENTER_HORIZONTAL);
            addView(indicator, params);
        }
        return this;
    }

    /**
     * 加一个页面切换动画（与页间距一起生效）
     */
    public Banner setPageTransformer(boolean reverse, ViewPager2.PageTransformer pageTransformer) {
        // Each call adds one more transformer to the composite, next to the margin transformer.
        transformer.addTransformer(pageTransformer);
        return this;
    }

    /**
     * multiWidth：左右露出相邻页的宽度；pageMargin：页与页之间的间距
     */
    public Banner setPageMargin(int multiWidth, int pageMargin) {
        // Replaces only the previous margin transformer, so repeated calls do not stack margins.
        if (marginTransformer != null) {
            transformer.removeTransformer(marginTransformer);
        }
        marginTransformer = new MarginPageTransformer(pageMargin);
        transformer.addTransformer(marginTransformer);
        // Child 0 of ViewPager2 is taken as its inner RecyclerView; padding with clipToPadding off
        // lets neighbouring pages show multiWidth pixels on each side.
        View child = viewPager.getChildAt(0);
        if (child instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) child;
            recyclerView.setPadding(multiWidth, 0, multiWidth, 0);
            recyclerView.setClipToPadding(false);
        }
        return this;
    }

    public void setPages(List<?> data) {
        // Cancelling first stops repeated setPages calls from starting two turning loops.
        handler.removeCallbacks(turningTask);
        pages.clear();
        if (data != null) {
            pages.addAll(data);
        }
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (indicator != null) {
            indicator.initIndicatorCount(pages.size());
        }
        if (pages.size() > 1) {
            // 从中间开始，两侧都能循环滑动
            int start = Integer.MAX_VALUE / 2;
            // Rounds down to a multiple of the page count so the first page shows: with 4 pages,
            // 1073741823 becomes 1073741820, and 1073741820 % 4 is 0.
            viewPager.setCurrentItem(start - start % pages.size(), false);
            handler.postDelayed(turningTask, autoTurningTime);
        } else {
            // With 0 or 1 pages there is no loop and no auto-turning.
            viewPager.setCurrentItem(0, false);
        }
    }

    private int realPosition(int position) {
        return pages.isEmpty() ? 0 : position % pages.size();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending turn so nothing is posted against a detached view.
        handler.removeCallbacks(turningTask);
        super.onDetachedFromWindow();
    }

    private class PageAdapter extends RecyclerView.Adapter<PageHolder> {

        @NonNull
        @Override
        public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return new PageHolder(container);
        }

        @Override
        public void onBindViewHolder(@NonNull PageHolder holder, int position) {
            FrameLayout container = (FrameLayout) holder.itemView;
            // Holders are reused, so the previous page view is cleared before the creator builds a
            // new one on every bind.
            container.removeAllViews();
            if (holderCreator == null || pages.isEmpty()) {
                return;
            }
            int real = realPosition(position);
            View view = holderCreator.createView(container.getContext(), real, pages.get(real));
            container.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        }

        @Override
        public int getItemCount() {
            // More than one page gives an effectively endless count; 0 or 1 pages give the real
            // count, so a single page does not scroll.
            return pages.size() > 1 ? Integer.MAX_VALUE : pages.size();
        }
    }

    private static class PageHolder extends RecyclerView.ViewHolder {
        PageHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
