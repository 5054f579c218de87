/*
 * Implements a ViewPager2 page transformer that shrinks pages to the sides and grows the centred
 * page back to full size as it slides into place.
 */
package com.zalbelia.homedoapp.business.livebroadcast.banner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * 两侧的页缩小显示，滑到中间时恢复原大小
 */
public class ScaleInTransformer implements ViewPager2.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        page.setPivotY(page.getHeight() / 2f);
        // Left-hand pages scale toward their right edge and the others toward their left edge, so
        // shrinking pulls each page toward the centre.
        page.setPivotX(position < 0 ? page.getWidth() : 0);
        // Pages more than one page away stay at 0.85. For position 0.5 the scale is 0.85 + 0.15 *
        // 0.5 = 0.925, and position 0 gives 1.0.
        float scale = position < -1 || position > 1 ? MIN_SCALE : MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
