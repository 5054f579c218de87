/*
 * ScrollView that forwards each scroll-position change to at most one listener, passing itself
 * along with the new and old offsets so one listener can tell several scroll views apart.
 */
package com.zalbelia.homedoapp.city_partner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {
	private OnScrollChangedListener listener = null;

	public ObservableScrollView(Context context) {
		super(context);
	}

	public ObservableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Replaces any earlier listener; passing null stops notifications.
	 */
	public void setOnScollChangedListener(OnScrollChangedListener scrollListener) {
		this.listener = scrollListener;
	}

	@Override
	protected void onScrollChanged(int x, int y, int oldx, int oldy) {
		super.onScrollChanged(x, y, oldx, oldy);
		// With no listener set, scrolling behaves exactly like a plain ScrollView.
		if (listener != null) {
			listener.onScrolled(this, x, y, oldx, oldy);
		}
	}

	/**
	 * x and y are the new scroll offsets, oldx and oldy the previous ones.
	 */
	public interface OnScrollChangedListener {
		void onScrolled(ObservableScrollView who, int x, int y, int oldx, int oldy);
	}
}
