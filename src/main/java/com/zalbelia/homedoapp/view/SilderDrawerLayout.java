/*
 * A DrawerLayout that does not take over touches starting in one fixed vertical band or touches
 * reporting size 0. Any exception from the default interception check is turned into false. The
 * opened flag is only stored and returned for callers and is not tied to the drawer's real state.
 */
package com.zalbelia.homedoapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

public class SilderDrawerLayout extends DrawerLayout {
    /**
     * Changed only through setOpen; DrawerLayout's own opening and closing never update it.
     */
    boolean opened = false;
    public SilderDrawerLayout(@NonNull Context context) {
        super(context);
    }

    public SilderDrawerLayout(@NonNull Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SilderDrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * If a gesture's ACTION_DOWN falls in the band, returning false lets the children handle that
     * event. For example, y=500 returns false, while y=400 and y=590 fall outside the exclusive
     * bounds and reach the checks below. getY is in pixels, so the band covers different screen
     * regions on different densities.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            yLast = Math.abs((int) ev.getY());
            // touches starting inside this vertical band are left to the children
            if(yLast>400&&yLast<590){
                return false;
            }
        }
        // A reported touch size of 0 also skips interception.
        if (ev.getSize()==0){
            return false;
        }
        // Any exception from DrawerLayout's check means the event is not intercepted, rather than
        // the exception spreading up.
        try {
            return super.onInterceptTouchEvent(ev);
        }catch (Exception e){
            return false;
        }
    }
    /**
     * Last ACTION_DOWN y position; only written, in onInterceptTouchEvent.
     */
    private int yLast;

    public boolean isOpen() {
        return opened;
    }

    public void setOpen(boolean open) {
        opened = open;
    }

}
