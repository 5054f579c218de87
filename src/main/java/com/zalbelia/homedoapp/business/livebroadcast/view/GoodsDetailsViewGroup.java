/*
 * Plain RelativeLayout subclass with the three standard constructors, so it can be built in code
 * or inflated from XML; it adds no layout or drawing behavior.
 */
package com.zalbelia.homedoapp.business.livebroadcast.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 商品详情中承载小窗视频播放器的容器
 */
public class GoodsDetailsViewGroup extends RelativeLayout {

    public GoodsDetailsViewGroup(Context context) {
        super(context);
    }

    public GoodsDetailsViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsDetailsViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
