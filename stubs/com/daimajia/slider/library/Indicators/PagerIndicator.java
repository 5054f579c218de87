// Stand-in for AndroidImageSlider (com.daimajia.slider), whose served 1.1.5 is built on the old
// android.support library (and nineoldandroids, Picasso) and cannot load in this androidx app:
// the dots under a SliderLayout, one per slide, the current one highlighted.
package com.daimajia.slider.library.Indicators;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class PagerIndicator extends LinearLayout {

    public enum IndicatorVisibility {
        Visible, Invisible
    }

    private IndicatorVisibility visibility = IndicatorVisibility.Visible;

    public PagerIndicator(Context context) {
        this(context, null);
    }

    /**
     * Only LinearLayout reads attrs here; the library's indicator also takes its dot shapes,
     * colors and sizes from XML attributes, which this stub fixes in update() as 6 dp white and
     * half-white dots.
     */
    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setIndicatorVisibility(IndicatorVisibility visibility) {
        this.visibility = visibility;
        setVisibility(visibility == IndicatorVisibility.Visible ? View.VISIBLE : View.INVISIBLE);
    }

    public IndicatorVisibility getIndicatorVisibility() {
        return visibility;
    }

    /** 按页数重建指示点, 并标出当前页 */
    public void update(int count, int current) {
        if (getChildCount() != count) {
            removeAllViews();
            int size = (int) (6 * getResources().getDisplayMetrics().density);
            for (int i = 0; i < count; i++) {
                View dot = new View(getContext());
                LayoutParams lp = new LayoutParams(size, size);
                lp.setMargins(size / 2, 0, size / 2, 0);
                addView(dot, lp);
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == current ? Color.WHITE : 0x80FFFFFF);
            getChildAt(i).setBackground(dot);
        }
    }
}
