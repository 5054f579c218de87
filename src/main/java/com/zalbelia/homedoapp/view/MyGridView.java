/*
 * GridView that takes the full height of all its rows instead of the height its parent offers.
 */
package com.zalbelia.homedoapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 自定义GridView
 */
public class MyGridView extends GridView{

    public MyGridView(Context context,AttributeSet set){
        super(context,set);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The huge AT_MOST bound lets GridView add up every row's height, and the width spec
        // passes through unchanged.
        int expandSpec = MeasureSpec.makeMeasureSpec(536870911,MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
