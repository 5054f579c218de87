package com.zalbelia.homedoapp.view.weight;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 商品规格（SKU）选项的流式布局，选项按钮一行放不下时换行
 */
public class SkuFlowLayout extends FlowLayout {

    public SkuFlowLayout(Context context) {
        super(context);
    }

    public SkuFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkuFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
