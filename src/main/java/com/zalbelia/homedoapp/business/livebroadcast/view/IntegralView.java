/*
 * A draggable points badge that follows the finger inside its parent's bounds and slides to the
 * parent's right edge on release, with no tap callback. onTouchEvent reads the parent size on each
 * DOWN. On MOVE it shifts the view by the finger's delta and clamps it to all four edges. On UP it
 * starts the snap animation unless the view was not dragged and already touches a side edge.
 */
package com.zalbelia.homedoapp.business.livebroadcast.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.zalbelia.homedoapp.R;

/**
 * 积分专享拖拽view
 */
public class IntegralView extends RelativeLayout {


    private Context mContext;
    private boolean isDrag;
    private int lastX;
    private int lastY;
    /**
     * Starts at 0, so MOVE events are ignored until a DOWN has read the parent's height.
     */
    private int parentHeight = 0;
    private int parentWidth;

    private void initView() {
        mContext = getContext();
        LayoutInflater.from(mContext).inflate(R.layout.view_drag_integral, this, true);
    }

    public IntegralView(Context context) {
        super(context);
        initView();
    }

    public IntegralView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public IntegralView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rawX = (int) event.getRawX();  //距屏幕左边边距离
        int rawY = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);  //设置Pressed状态
                isDrag = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = rawX;
                lastY = rawY;
                if (getParent() != null) {
                    ViewGroup parent = (ViewGroup) getParent();
                    //获取父控件布局的高度
                    this.parentHeight = parent.getHeight();
                    //获取父控件布局的宽度
                    this.parentWidth = parent.getWidth();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (parentHeight > 0) {
                    if (parentWidth != 0) {
                        isDrag = true;
                        //之前手指按下去的时候的lastX 与 现在移动时候的rawX的差值。
                        int dx = rawX - lastX;
                        int dy = rawY - lastY;
                        int distance = (int) Math.sqrt(dx * dx + dy * dy);
                        // A zero-length step marks the gesture as not dragging and leaves the view
                        // in place, and that flag decides whether UP snaps.
                        if (distance == 0) {
                            isDrag = false;
                            break;
                        }
                        // Example: with a parent 1920 tall, a view 300 tall, getY 1600 and dy +50,
                        // y is 1650; 1650 + 300 exceeds 1920, so y becomes 1620.
                        float x = getX() + dx;
                        float y = getY() + dy;
                        //检测是否到达边缘 左上右下

                        x = x < 0 ? 0 : x > parentWidth - getWidth() ? parentWidth - getWidth() : x;
                        // The vertical check uses the new y, so a move stops at the edge.
                        if (y < 0) {
                            y = 0;
                        } else if (y + getHeight() > parentHeight) {
                            y = parentHeight - getHeight();
                        }
                        setX(x);
                        setY(y);
                        lastX = rawX;
                        lastY = rawY;
                        Log.i("aa", "isDrag=" + isDrag + "getX=" + getX() + ";getY=" + getY() + ";parentWidth=" + parentWidth);
                    }
                } else {
                    isDrag = false;
                }
                break;

            case MotionEvent.ACTION_UP:
                // Skipped only when isDrag is false and the view already touches the left or right
                // edge. Example: with a parent 1080 wide, a view 200 wide and x 300, the view
                // slides by 580 to end at 880 over 500 ms.
                if (!isNotDrag()) {  //如果不是自动回边
                    setPressed(false);   //设置Pressed状态为false
                    animate().setInterpolator(new DecelerateInterpolator()).
                            setDuration(500).xBy(parentWidth - getWidth() - getX()).start();

                }
                break;
        }

        // Consuming every event keeps the whole gesture on this view.
        return true;
    }

    private boolean isNotDrag() {
        return (!isDrag && (getX() == 0 || getX() == parentWidth - getWidth()));
    }
}
