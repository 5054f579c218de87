/*
 * A CardView preset for home page modules: 6dp corners, no shadow and no extra compat padding,
 * whichever constructor is used.
 */
package com.zalbelia.homedoapp.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * 首页模块的圆角卡片容器
 */
public class HomeCardView extends CardView {

    public HomeCardView(Context context) {
        this(context, null);
    }

    public HomeCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // setRadius takes pixels, so 6dp is converted by the screen density.
        setRadius(6 * getResources().getDisplayMetrics().density);
        setCardElevation(0);
        setUseCompatPadding(false);
    }
}
