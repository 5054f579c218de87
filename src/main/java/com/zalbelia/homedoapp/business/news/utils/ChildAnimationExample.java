/*
 * Slider animation hooks that fade the caption of each banner page: the leaving and incoming pages
 * both have their caption hidden when the change is prepared, and when the next page appears its
 * caption is made visible at alpha 0 and animated to full opacity over DURATION. The caption is
 * found by the view tag "description_layout"; null views and pages without that tag are skipped.
 */
package com.zalbelia.homedoapp.business.news.utils;

import android.view.View;

import com.daimajia.slider.library.Animations.BaseAnimationInterface;

/**
 * 轮播图切换时，图片上的描述文字淡出/淡入
 */
public class ChildAnimationExample implements BaseAnimationInterface {

    /**
     * Fade-in length in milliseconds, passed to setDuration.
     */
    private static final long DURATION = 400L;

    @Override
    public void onPrepareCurrentItemLeaveScreen(View current) {
        View descriptionLayout = findDescription(current);
        if (descriptionLayout != null) {
            descriptionLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPrepareNextItemShowInScreen(View next) {
        View descriptionLayout = findDescription(next);
        if (descriptionLayout != null) {
            descriptionLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onCurrentItemDisappear(View view) {
    }

    @Override
    public void onNextItemAppear(View view) {
        View descriptionLayout = findDescription(view);
        if (descriptionLayout != null) {
            descriptionLayout.setVisibility(View.VISIBLE);
            // Alpha must be reset to 0 before animating, otherwise a caption left at alpha 1 from
            // an earlier show would appear at once.
            descriptionLayout.setAlpha(0f);
            descriptionLayout.animate().alpha(1f).setDuration(DURATION).start();
        }
    }

    /**
     * 轮播页上的描述文字区域（没有时返回 null）
     */
    private View findDescription(View view) {
        if (view == null) {
            return null;
        }
        return view.findViewWithTag("description_layout");
    }
}
