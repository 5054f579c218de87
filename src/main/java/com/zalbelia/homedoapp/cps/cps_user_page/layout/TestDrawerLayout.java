/*
 * Changes how a DrawerLayout claims touches. While the start drawer is open, a press that lands on
 * the content child is not intercepted, so DrawerLayout does not take that press. Every other
 * event, and any press that does not match, goes to DrawerLayout's own interception.
 */
package com.zalbelia.homedoapp.cps.cps_user_page.layout;

import android.content.Context;
import androidx.drawerlayout.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

public class TestDrawerLayout extends DrawerLayout {
    public TestDrawerLayout(Context context) {
        super(context);
    }

    public TestDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public TestDrawerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                final int x = (int) ev.getX();
                final int y = (int) ev.getY();
                final View v = findChildUnder(x, y);
                // touches on the content while the start drawer is open are not intercepted
                if (v != null && isContentChild(v) && isDrawerOpen(Gravity.START)) {
                    intercept = false;
                    break;
                }
            }
            // A non-matching ACTION_DOWN has no break and falls through to here, so it still
            // reaches DrawerLayout's own interception.
            default:
                intercept = super.onInterceptTouchEvent(ev);
        }
        return intercept;
    }

    /**
     * Hit-tests children from last to first, because later children are drawn on top. Left and top
     * edges are inclusive and right and bottom exclusive, so for a child spanning x 0 to 100 a
     * touch at x 100 misses it. Returns null when no child contains the point.
     */
    public View findChildUnder(int x, int y) {
        final int childCount = getChildCount();
        for (int i = childCount - 1; i >= 0; i--) {
            final View child = getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight()
                    && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    /**
     * DrawerLayout gives drawers a start or end gravity in their layout params, so a child with
     * NO_GRAVITY is treated as the content view.
     */
    boolean isContentChild(View child) {
        return ((LayoutParams) child.getLayoutParams()).gravity == Gravity.NO_GRAVITY;
    }

}
