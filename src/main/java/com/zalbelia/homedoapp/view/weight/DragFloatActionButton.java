/*
 * Image button that follows the finger, kept inside its parent, once the touch moves past the
 * system touch slop. On release after a drag it animates to the nearer left or right edge, and a
 * touch that never passed the slop counts as a click. onTouchEvent consumes every event and keeps
 * the down point and last point between events, so those fields hold only for the current gesture.
 */
package com.zalbelia.homedoapp.view.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可拖动的悬浮按钮：按住拖动，松手后贴到较近的左右边缘；没有拖动时当作点击
 */
public class DragFloatActionButton extends AppCompatImageView {

    /**
     * Scaled touch slop in pixels; movement up to this distance from the down point still counts
     * as a tap.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public DragFloatActionButton(Context context) {
        this(context, null);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float rawX = event.getRawX();
        float rawY = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view itself moves, which would shift
                // coordinates relative to the view.
                downX = lastX = rawX;
                downY = lastY = rawY;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: with a slop of 24 px, a move of 10 px stays a tap and a move of 30 px
                // in x starts the drag; once set, dragging stays on until the next down.
                if (!dragging && (Math.abs(rawX - downX) > touchSlop || Math.abs(rawY - downY) > touchSlop)) {
                    dragging = true;
                }
                if (dragging && getParent() instanceof View) {
                    View parent = (View) getParent();
                    // Moves by the change since the previous event, and lastX and lastY are
                    // updated even before dragging starts, so the distance covered inside the slop
                    // is not applied.
                    float x = getX() + rawX - lastX;
                    float y = getY() + rawY - lastY;
                    // Clamped on both axes so the button stays fully inside the parent.
                    setX(Math.max(0, Math.min(x, parent.getWidth() - getWidth())));
                    setY(Math.max(0, Math.min(y, parent.getHeight() - getHeight())));
                }
                lastX = rawX;
                lastY = rawY;
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    attachToEdge();
                } else {
                    // performClick runs the click listener and the accessibility click event,
                    // because this method consumes the touch itself.
                    performClick();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // A cancelled drag still snaps to an edge, but a cancelled tap never clicks.
                    attachToEdge();
                }
                break;
            default:
                break;
        }
        // Always true, so the view keeps receiving the move and up events of the gesture.
        return true;
    }

    /**
     * 贴到较近的左右边缘
     */
    private void attachToEdge() {
        if (!(getParent() instanceof ViewGroup)) {
            return;
        }
        int parentWidth = ((ViewGroup) getParent()).getWidth();
        // Compares the button's centre with the parent's centre. Example: in a 1080 px parent, a
        // 200 px button at x 500 has its centre at 600, past 540, so it goes to x 880.
        float targetX = getX() + getWidth() / 2f < parentWidth / 2f ? 0 : parentWidth - getWidth();
        // Only x is animated, over 200 ms; y keeps its dragged value.
        animate().x(targetX).setDuration(200).start();
    }
}
