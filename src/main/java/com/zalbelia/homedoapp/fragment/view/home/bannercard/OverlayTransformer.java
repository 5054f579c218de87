/*
 * Page transformer for a ViewPager that stacks upcoming pages behind the current one. Each page to
 * the right is pulled back over the current page, shrunk by scalingRatio per step, nudged right by
 * translationRatio of the width and given a lower Z. The current page and pages swiped to the left
 * keep full size and fade as position approaches -1. Pages beyond layerAmount are hidden.
 */
package com.zalbelia.homedoapp.fragment.view.home.bannercard;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * 层叠卡片的翻页效果：当前页在最上面，后面的layerAmount页依次缩小并向右错开叠在后面，划走的页向左移出
 */
public class OverlayTransformer implements ViewPager.PageTransformer {

    private static final float DEFAULT_SCALING_RATIO = 0.1f;
    private static final float DEFAULT_TRANSLATION_RATIO = 0.05f;

    private final int layerAmount;
    private final float scalingRatio;
    private final float translationRatio;

    /**
     * @param layerAmount      后面显示的层数
     * @param scalingRatio     每层缩小的比例，-1用默认值
     * @param translationRatio 每层错开的距离占宽度的比例，-1用默认值
     */
    public OverlayTransformer(int layerAmount, float scalingRatio, float translationRatio) {
        this.layerAmount = layerAmount;
        // -1 is an exact-match sentinel for the default; any other value, including 0, is used as
        // given.
        this.scalingRatio = scalingRatio == -1 ? DEFAULT_SCALING_RATIO : scalingRatio;
        this.translationRatio = translationRatio == -1 ? DEFAULT_TRANSLATION_RATIO : translationRatio;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        int width = page.getWidth();
        if (position <= 0) {
            // 当前页和划走的页
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);
            // Alpha is 1 at position 0, 0.5 at -0.5 and 0 at -1.
            page.setAlpha(1 + position);
            page.setTranslationZ(layerAmount);
        } else if (position <= layerAmount) {
            // 叠在后面的页：抵消ViewPager的平移，再缩小并向右错开
            float scale = 1 - scalingRatio * position;
            page.setScaleX(scale);
            page.setScaleY(scale);
            // Width 1000, ratio 0.05, position 1: -1000 + 50 = -950, so the page sits 50px right
            // of the current page's left edge.
            page.setTranslationX(-width * position + width * translationRatio * position);
            // Only the last layer fades: with layerAmount 3, position 2.5 gives alpha 0.5, and
            // positions up to 2 stay opaque.
            page.setAlpha(position > layerAmount - 1 ? layerAmount - position : 1);
            // Z falls with distance so nearer pages draw on top; the current page gets the highest
            // value, layerAmount.
            page.setTranslationZ(layerAmount - position);
        } else {
            page.setAlpha(0);
        }
    }
}
