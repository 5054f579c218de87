/*
 * A ScrollView capped at 75dp plus 8 pixels high. onMeasure replaces the incoming height spec with
 * an AT_MOST cap of that size and then measures normally.
 */
package com.zalbelia.homedoapp.view.member;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.zalbelia.homedoapp.utils.DisplayUtil;

/**
 * 最大高度受限的ScrollView（75dp + 8px）
 */
public class MyMaxHeightScrollView extends ScrollView {

    /**
     * Kept only for converting dp to pixels in onMeasure.
     */
    private Context mContext;

    public MyMaxHeightScrollView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
    }

    public MyMaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyMaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // The parent's height spec is discarded. If dip2px multiplies by density, then at
            // density 2.0 the cap is 150 + 8 = 158 pixels, and shorter content still measures
            // smaller.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(DisplayUtil.dip2px(mContext, 75.0F) + 8, View.MeasureSpec.AT_MOST);
        } catch (Exception e) {
            // If the conversion throws, the original height spec is used unchanged.
            e.printStackTrace();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
