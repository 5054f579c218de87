/*
 * A ScrollView whose height is capped at 200 dp. It wraps shorter content and scrolls taller
 * content.
 */
package com.zalbelia.homedoapp.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.zalbelia.homedoapp.utils.DensityUtil;

/**
 * 最大高度为200dp的ScrollView
 * @see MyMaxHeightScrollView
 */
public class UpdateScrollView extends ScrollView {
	
	/**
	 * Needed by DensityUtil in onMeasure; every constructor sets it before measuring.
	 */
	private Context context;

	public UpdateScrollView(Context context) {
		super(context);
		setContext(context);
	}
	
	public UpdateScrollView(Context context, AttributeSet attrs) {
	    super(context, attrs);
	    setContext(context);
    }
 
	public UpdateScrollView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        setContext(context);
    }

    private void setContext(Context context) {
		this.context = context;
	}
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	int height = 0;
    	try {
    		// The parent's height spec is replaced by an AT_MOST cap; on an exception the original
    		// spec is kept.
    		height = DensityUtil.dip2px(context, 200);
    		 heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
		} catch (Exception e) {
			e.printStackTrace();
		}    	
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
