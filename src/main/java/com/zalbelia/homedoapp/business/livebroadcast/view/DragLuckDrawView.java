/*
 * A draggable prize badge that follows the finger within its parent's bounds, snaps to the left or
 * right edge on release, and reports a tap to a BodyListener. All the logic is in onTouchEvent.
 * DOWN records the start point and the parent's size, MOVE shifts the view by the finger's delta
 * and clamps it, and UP checks for a tap and then animates the snap. The parent size is read on
 * each DOWN, so moves are ignored until a DOWN has seen a laid-out parent.
 */
package com.zalbelia.homedoapp.business.livebroadcast.view;

import android.animation.ObjectAnimator;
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
 * 抽奖高奖品拖拽view
 */
public class DragLuckDrawView extends RelativeLayout {


    private Context mContext;
    private boolean isDrag;
    private BodyListener bodyListener;
    private int lastX;
    private int lastY;
    private int parentHeight;
    private int parentWidth;


    private void initView() {
        mContext = getContext();
        LayoutInflater.from(mContext).inflate(R.layout.view_drag_luck_draw, this, true);
    }

    public DragLuckDrawView(Context context) {
        super(context);
        initView();
    }

    public DragLuckDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DragLuckDrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rawX = (int) event.getRawX();  //距屏幕左边边距离
        int rawY = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                downX = rawX;
                downY = rawY;
                setPressed(true);  //设置Pressed状态
                isDrag = false;
                // Stops ancestors from taking over the gesture partway through a drag.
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
                // A zero parent height or width means no DOWN has yet read a laid-out parent, so
                // the move is ignored.
                if (parentHeight > 0) {
                    if (parentWidth != 0) {
                        isDrag = true;
                        //之前手指按下去的时候的lastX 与 现在移动时候的rawX的差值。
                        int dx = rawX - lastX;
                        int dy = rawY - lastY;
                        int distance = (int) Math.sqrt(dx * dx + dy * dy);
                        if (distance == 0) {
                            isDrag = false;
                            break;
                        }
                        // Example: with a parent 1080 wide, a view 200 wide, getX 900 and dx +50,
                        // x is 950, which is clamped to 880 so the right edge stays inside.
                        float x = getX() + dx;
                        float y = getY() + dy;
                        //检测是否到达边缘 左上右下

                        x = x < 0 ? 0 : x > parentWidth - getWidth() ? parentWidth - getWidth() : x;
                        // Vertical clamping checks the new y, so a single move keeps the view
                        // within the top and bottom edges.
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
                // A tap needs the up point to equal the down point exactly. A drag that ends where
                // it started also counts, and the snap below still runs.
                if (downX == rawX && downY == rawY) {
                    onClickMethod();
                }
                // No snap when isDrag is false (no move, or a last move of zero distance) and the
                // view already sits at the left or right edge. A tap anywhere else still snaps.
                if (!isNotDrag()) {  //如果不是自动回边
                    setPressed(false);   //设置Pressed状态为false
                    // Compares the finger's screen x with half the parent's width. For example,
                    // with a parent 1080 wide, rawX 600 slides right by parentWidth - width - x,
                    // and rawX 300 animates x to 0. Both take 500 ms with deceleration.
                    if (rawX >= (parentWidth / 2)) {
                        animate().setInterpolator(new DecelerateInterpolator()).
                                setDuration(500).xBy(parentWidth - getWidth() - getX()).start();

                    } else {
                        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "x", getX(), 0);
                        animator.setInterpolator(new DecelerateInterpolator());
                        animator.setDuration(500);
                        animator.start();
                    }
                }
                break;
        }

        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    private boolean isNotDrag() {
        return (!isDrag && (getX() == 0 || getX() == parentWidth - getWidth()));
    }

    private int downX;
    private int downY;

    private void onClickMethod() {
        if (bodyListener != null) {
            bodyListener.bodyClick();
        }
    }


    public void setBodyListener(BodyListener bodyListener) {
        this.bodyListener = bodyListener;
    }

    public interface BodyListener {
        void bodyClick();
    }
}
