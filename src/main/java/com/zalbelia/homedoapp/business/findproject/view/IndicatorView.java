/*
 * Horizontal row of dot indicators for a ViewPager2, with the selected dot stretched into a wider
 * pill. createDots rebuilds the row from a count, and updateDots resizes and re-images every dot
 * and animates its width whenever a page is selected. The setters only change fields, so they
 * affect dots built or updated afterward and belong before setupWithViewPager or
 * updateIndicatorCount.
 */
package com.zalbelia.homedoapp.business.findproject.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.zalbelia.homedoapp.R;

import java.util.ArrayList;
import java.util.List;

public class IndicatorView extends LinearLayout {
    private List<ImageView> dots = new ArrayList<>();
    /**
     * Sizes are kept in dp and converted with dpToPx each time they are applied.
     */
    private int dotSize = 8; // dp

    private int dotSpacing = 2;


    private int selectedDotRes = R.drawable.dot_selected;
    private int unselectedDotRes = R.drawable.dot_unselected;

    private int selectedWidth = 16; // 选中时的宽度，dp
    private int dotHeight = 6;      // 圆点高度，dp
    public IndicatorView(Context context) {
        super(context);
        init();
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * New dots are square, dotSize by dotSize. Only the first gets the selected image, and none
     * takes the selected width or dotHeight until updateDots runs.
     */
    private void createDots(int count) {
        dots.clear();
        removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            LayoutParams params = new LayoutParams(dpToPx(dotSize), dpToPx(dotSize));
            // 设置左右间距
            params.setMargins(dpToPx(dotSpacing), 0, dpToPx(dotSpacing), 0);
            dot.setLayoutParams(params);
            dot.setImageResource(unselectedDotRes);
            addView(dot);
            dots.add(dot);
        }
        if (!dots.isEmpty()) {
            dots.get(0).setImageResource(selectedDotRes);
        }
    }

    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        // The cast truncates toward zero: at density 2.625, 8 dp gives 21 px and 2 dp gives 5 px.
        return (int) (dp * density);
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    private void updateDots(int selectedPosition) {
        for (int i = 0; i < dots.size(); i++) {
            ImageView dot = dots.get(i);
            LayoutParams params = (LayoutParams) dot.getLayoutParams();
            // 设置宽度
            params.width = dpToPx(i == selectedPosition ? selectedWidth : dotSize);
            // 设置高度
            params.height = dpToPx(dotHeight);

            dot.setLayoutParams(params);
            dot.setImageResource(i == selectedPosition ? selectedDotRes : unselectedDotRes);

            // 添加动画效果
            final ValueAnimator animator = ValueAnimator.ofInt(
                    dpToPx(dotSize),
                    dpToPx(i == selectedPosition ? selectedWidth : dotSize)
            );
            // Every dot animates from the unselected width to its target over 300 ms, so
            // unselected dots run an animation that ends where it starts; at density 3 the
            // selected dot grows from 24 px to 48 px.
            animator.addUpdateListener(animation -> {
                params.width = (int) animation.getAnimatedValue();
                dot.setLayoutParams(params);
            });
            animator.setDuration(300).start();
        }
    }

    // 设置圆点资源
    public void setDotResources(int selectedRes, int unselectedRes) {
        this.selectedDotRes = selectedRes;
        this.unselectedDotRes = unselectedRes;
    }

    // 设置圆点大小
    public void setDotSize(int size) {
        this.dotSize = size;
    }

    // 设置圆点间距
    public void setDotSpacing(int spacing) {
        this.dotSpacing = spacing;
    }

    public void setEllipseSize(int width, int height) {
        this.selectedWidth = width;
        this.dotHeight = height;
    }

    public void setupWithViewPager(ViewPager2 viewPager) {
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateDots(position);
            }
        });
        // The pager's adapter must already be set, since the dot count comes from it. The row
        // starts with the first dot showing the selected image but still at square size.
        createDots(viewPager.getAdapter().getItemCount());
    }

    public void updateIndicatorCount(int count, int currentPosition) {
        // Rebuilds the row and then applies the selected width and images, so it reflects
        // currentPosition at once, unlike createDots alone.
        createDots(count);
        updateDots(currentPosition);
        invalidate();
    }

}
