/*
 * A RecyclerView that reports to one listener whenever its content actually moves, and on every
 * touch event it handles.
 */
package com.zalbelia.homedoapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 滚动和触摸时回调的RecyclerView（用于滚动时关闭长按蒙层）
 */
public class ScrollCallbackRecyclerView extends RecyclerView {

    private ScrollCallbackListener scrollCallbackListener;

    public ScrollCallbackRecyclerView(Context context) {
        super(context);
    }

    public ScrollCallbackRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollCallbackRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollCallbackListener(ScrollCallbackListener scrollCallbackListener) {
        this.scrollCallbackListener = scrollCallbackListener;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Calls with no movement in either direction are filtered out.
        if (scrollCallbackListener != null && (dx != 0 || dy != 0)) {
            scrollCallbackListener.scrollChanged();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (scrollCallbackListener != null) {
            // Fires for every event that reaches this view, down, move and up alike, before the
            // RecyclerView handles it; the return value is passed through unchanged.
            scrollCallbackListener.onTouch();
        }
        return super.onTouchEvent(e);
    }

    public interface ScrollCallbackListener {
        void scrollChanged();

        void onTouch();
    }
}
