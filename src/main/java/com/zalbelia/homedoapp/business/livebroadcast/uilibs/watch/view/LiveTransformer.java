/*
 * Fades pages and stacks them vertically: opacity is 1 - |position| inside (-1, 1] and 0
 * otherwise; the translations cancel the horizontal offset and shift the page by position heights.
 */
package com.zalbelia.homedoapp.business.livebroadcast.uilibs.watch.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * 本类用于:ViewPaper切换动画
 *
 */
public class LiveTransformer implements ViewPager.PageTransformer{

    @Override
    public void transformPage(@NonNull View page, float position) {
        float alpha = 0;
        if (0 <= position && position <= 1) {
            alpha = 1 - position;
        } else if (-1 < position && position < 0) {
            alpha = position + 1;
        }
        page.setAlpha(alpha);

        // At 0.25: alpha is 0.75, x shifts by -0.25 width and y by 0.25 height.
        page.setTranslationX(page.getWidth() * -position);
        float yPosition = position * page.getHeight();
        page.setTranslationY(yPosition);
        
    }
}
