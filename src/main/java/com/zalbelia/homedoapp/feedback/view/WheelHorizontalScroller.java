/*
 * Specializes WheelScroller for horizontal movement: positions and touch coordinates come from the
 * X axis, and flings and scrolls move the scroller only along X.
 */
package com.zalbelia.homedoapp.feedback.view;

import android.content.Context;
import android.view.MotionEvent;

public class WheelHorizontalScroller extends WheelScroller {
    public WheelHorizontalScroller(Context context,
                                   ScrollingListener listener) {
        super(context, listener);
    }

    @Override
    protected int getCurrentX() {
        return scroller.getCurrX();
    }

    @Override
    protected int getFinalX() {
        return scroller.getFinalX();
    }
	
	@Override
	protected float getEventX(MotionEvent event) {
        return event.getX();
	}

    @Override
    protected void fling(int startX, int velocityX, int velocityY) {
        // Velocity is negated so the scroll position moves opposite to the finger; X bounds of
        // plus and minus Integer.MAX_VALUE leave the fling effectively unbounded.
        scroller.fling(startX, 0, -velocityX, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE, 0, 0);
    }

    @Override
    protected void startScroll(int distanceX, int time) {
        // Always starts from 0, so the scroller's X is an offset from where this scroll began.
        scroller.startScroll(0, 0, distanceX, 0, time);
    }

}
