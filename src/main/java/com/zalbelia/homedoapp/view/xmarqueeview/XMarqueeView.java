/*
 * A vertical marquee built on ViewFlipper. setAdapter rebuilds one child view for each adapter
 * item, and automatic flipping starts only when there are at least two children. On each flip the
 * new child slides up from below while the old one slides up and out of view.
 */
package com.zalbelia.homedoapp.view.xmarqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.view.animation.Animation;
import android.widget.ViewFlipper;

/**
 * 垂直滚动的跑马灯：每次显示一条，超过一条时每隔3秒向上滚动到下一条
 */
public class XMarqueeView extends ViewFlipper {

    private static final int FLIP_INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    public XMarqueeView(Context context) {
        this(context, null);
    }

    public XMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
        setInAnimation(createAnimation(1f, 0f));
        setOutAnimation(createAnimation(0f, -1f));
    }

    /**
     * The Y values are fractions of the view's own height. (1f, 0f) enters from one full height
     * below, (0f, -1f) leaves to one full height above, and X stays at 0.
     */
    private Animation createAnimation(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    public void setAdapter(XMarqueeViewAdapter<?> adapter) {
        // Stopping and clearing first lets setAdapter be called again to replace the items. A null
        // adapter leaves the view empty and still.
        stopFlipping();
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            View view = adapter.onCreateView(this);
            adapter.onBindView(this, view, i);
            addView(view);
        }
        // Zero or one items stay static, and the 3000 ms interval only takes effect from two items
        // on.
        if (adapter.getItemCount() > 1) {
            startFlipping();
        }
    }
}
