/*
 * A ScrollView whose height is capped at 75 dp plus 8 px. It wraps content that is shorter than
 * the cap and scrolls content that is taller.
 */
package com.zalbelia.homedoapp.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.zalbelia.homedoapp.utils.DensityUtil;

public class MyMaxHeightScrollView extends ScrollView {
	 
    /**
     * Needed by DensityUtil in onMeasure; every constructor sets it before any measure pass.
     */
    private Context context;
 
    public MyMaxHeightScrollView(Context context) {
        super(context);
        setContext(context);
    }
 
    public MyMaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }
 
    public MyMaxHeightScrollView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        setContext(context);
    }
 
    private void setContext(Context context){
        this.context = context;
    }
 
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;        
        try {        	
            // The parent's height spec is discarded and replaced by an AT_MOST cap. If the
            // conversion throws, the original spec is used unchanged.
            height = DensityUtil.dip2px(context, 75) + 8;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
 
}
