/*
 * GridView that measures itself tall enough to show every item at once instead of only one
 * screen's worth.
 */
package com.zalbelia.homedoapp.inside_Purchase.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 让整个GridView全部显示,因为GridView默认只会显示一个屏幕的内容
 */
public class InnerGridView extends GridView {
	public InnerGridView(Context context) {
		super(context);
	}

	public InnerGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 重写onMeasure 让整个GridView全部显示
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// AT_MOST with a very large bound lets GridView grow to the full height of all rows; the
		// shift by two keeps the value inside the size bits, because MeasureSpec keeps its mode in
		// the top two bits.
		int expandSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);

	}
}
