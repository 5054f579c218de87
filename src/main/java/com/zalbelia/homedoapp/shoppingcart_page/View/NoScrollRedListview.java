/*
 * A ListView that measures itself tall enough to show every row instead of scrolling.
 */
package com.zalbelia.homedoapp.shoppingcart_page.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class NoScrollRedListview extends ListView {
	public NoScrollRedListview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// Integer.MAX_VALUE >> 2 is the largest size that fits in a MeasureSpec, since its top two
		// bits hold the mode. Used with AT_MOST, it lets the list take the full height of all its
		// rows.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
