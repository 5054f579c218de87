/*
 * A LinearLayout that the user can drag around the screen and that snaps to the nearest side edge
 * when released. It does this by watching its children's touch stream in onInterceptTouchEvent.
 * The bounds are the screen width and height, read once at construction. While dragging, it moves
 * itself with setX/setY but still returns false, so its children keep getting the events. Only a
 * release after a real drag is intercepted.
 */
package com.zalbelia.homedoapp.view.weight;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.aliyun.vodplayerview.utils.ScreenUtils;

public class DragFloatActionLl extends LinearLayout {
    /**
     * Raw screen coordinates of the previous event. They are updated after each applied move, so
     * each step adds only the new delta.
     */
    private int lastX;

    private int lastY;

    private int parentHeight;

    private int parentWidth;
    /**
     * Raw coordinates at ACTION_DOWN, kept so a tap can be told apart from a drag on release.
     */
    private int mlastX;
    private int mlastY;

    public DragFloatActionLl(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        parentHeight = ScreenUtils.getHeight(getContext());
        parentWidth = ScreenUtils.getWidth(getContext());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                mlastX = x;
                mlastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                if (parentHeight > 0 && parentWidth != 0) {
                    int dx = x - lastX;
                    int dy = y - lastY;
                    //计算移动的距离
                    int distance = (int) Math.sqrt(dx * dx + dy * dy);
                    // A zero-length step changes nothing, so it is skipped and lastX/lastY stay
                    // where they were.
                    if (distance == 0) {
                        break;
                    }
                    //获取移动后的各个点位置
                    float x1 = getX() + dx;
                    // The result is clamped to 0..parentWidth-getWidth() across and
                    // 0..parentHeight-getHeight() down. For example, with a width of 1080, a view
                    // of 300 and x1 = 900, x1 becomes 780.
                    float y1 = getY() + dy;
                    //左右越界
                    if (x1 < 0) {
                        x1 = 0;
                    } else if (x1 > parentWidth - getWidth()) {
                        x1 = parentWidth - getWidth();
                    }
                    //判断是否越上下界
                    if (y1 < 0) {
                        y1 = 0;
                    } else if (y1 + getHeight() > parentHeight) {
                        y1 = parentHeight - getHeight();
                    }
                    setX(x1);
                    setY(y1);
                    lastX = x;
                    lastY = y;
                    Log.i("aa", "isDrag=" + "getX=" + getX() + ";getY=" + getY() + ";parentWidth=" + parentWidth);
                }
                break;
            case MotionEvent.ACTION_UP:
                //移动距离很小时视为点击，不拦截
                if (Math.abs(x - mlastX) < 5 && Math.abs(y - mlastY) < 5) {
                    // A release within 5 px of the down point on both axes counts as a tap, so the
                    // default interception applies and the child can handle the click.
                    return super.onInterceptTouchEvent(event);
                }

                // The side is chosen by the finger's raw x, not the view's position. xBy moves the
                // view to parentWidth - getWidth(): for example, 1080 - 300 - 500 = 280 px right,
                // ending at 780.
                if (x >= parentWidth / 2) {
                    // 如果手指离开屏幕时，小视频在屏幕偏右侧，小视频自动移动到屏幕右侧边缘。
                    animate().setInterpolator(new DecelerateInterpolator()).setDuration(500L).xBy(parentWidth - getWidth() - getX()).start();
                } else {
                    // 如果手指离开屏幕时，小视频在屏幕偏左侧，小视频自动移动到屏幕左侧边缘
                    ObjectAnimator xAnimator = ObjectAnimator.ofFloat(this, "x", getX(), 0);
                    xAnimator.setInterpolator(new DecelerateInterpolator());
                    xAnimator.setDuration(500L);
                    xAnimator.start();
                }
                // Intercepting the release after a drag keeps the child from also seeing it.
                return true;
        }
        return false;
    }

    public DragFloatActionLl(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DragFloatActionLl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
