/*
 * A vertical pager of three stacked children moved by ViewDragHelper. The child being dragged or
 * settling is placed by the helper, and onViewPosChanged shifts the other two so they stay stacked
 * by their measured heights; computeScroll drives the settle animations. On release,
 * animTopOrBottom picks the page to settle on from the velocity or drag distance and reports page
 * changes to ShowNextPageNotifier. With load-more enabled, it instead parks the first page in a
 * loading position until loadComplete is called. Touches are intercepted only for drags that are
 * mostly vertical.
 */
package com.zalbelia.homedoapp.view.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.zalbelia.homedoapp.utils.DimensUtils;

@SuppressLint("NewApi")
public class DragLayout extends ViewGroup {
    private static final int DISTANCE_THRESHOLD = 100;
    private static final int VEL_THRESHOLD = 100;

    /**
     * Created with sensitivity 10, tracking only the bottom edge.
     */
    private final ViewDragHelper mDragHelper;

    /**
     * Measured heights of the first two children, cached in onLayout and used as the distances
     * between pages.
     */
    private int viewHeight1;
    private int viewHeight2;
    private int viewHeight3;
    public View frameView1;
    public View frameView2;
    public View frameView3;

    /**
     * Tops of the first two children at ACTION_DOWN, used on release to tell which page the drag
     * started from.
     */
    private int downTop1;
    private int downTop2;
    /**
     * When true, dragging on past the first or second page requests more content and stops at a
     * loading position instead of paging.
     */
    private boolean canLoadMore;
    private ShowNextPageNotifier nextPageListener;

    public interface ShowNextPageNotifier {
        /**
         * @param currentIndex 当前View的索引，从1开始
         */
        void onDragNext(int currentIndex);

        void onDragHistory(int currentIndex);

        void getMoreRecommend();

    }

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDragHelper = ViewDragHelper.create(this, 10f, new DragHelperCallback());
        mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_BOTTOM);
        gestureDetector = new GestureDetectorCompat(context, new YScrollDetector());
    }

    /**
     * Slides the first page to 50dp above the top. Through onViewPosChanged, the second page's top
     * ends at viewHeight1 - 50dp.
     */
    private void changeToLoading() {
        if (mDragHelper.smoothSlideViewTo(frameView1, 0, -DimensUtils.dp2px(getContext(), 50))) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * EXACTLY gives the spec size, and AT_MOST caps at the spec size, adding
     * MEASURED_STATE_TOO_SMALL when that is smaller. UNSPECIFIED keeps the given size. onMeasure
     * passes the spec's own size, so AT_MOST 1920 returns 1920 with no flag.
     */
    public static int resolveSizeAndState(int size, int measureSpec, int childMeasuredState) {
        final int specMode = MeasureSpec.getMode(measureSpec);
        final int specSize = MeasureSpec.getSize(measureSpec);
        int result = size;
        switch (specMode) {
            case MeasureSpec.AT_MOST:
                if (specSize < size) {
                    result = specSize | MEASURED_STATE_TOO_SMALL;
                } else {
                    result = size;
                }
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                result = size;
        }
        return result | (childMeasuredState & MEASURED_STATE_MASK);
    }

    /**
     * Picks where the released child settles; top stays 0, which snaps back, unless a threshold is
     * met. The thresholds are 100 px/s of velocity and 100 px of distance, and a negative velocity
     * means upward.
     */
    public void animTopOrBottom(View view, float yvel) {
        int top = 0;
        if (view == frameView1) {
            //判断触发条件
            if (yvel < -100 || (downTop1 == 0 && frameView1.getTop() < -100)) {
                // An upward fling, or a pull of more than 100 px up from rest, moves the first
                // page a full height up. For example, viewHeight1 = 1920 gives top -1920.
                top = -viewHeight1;
                if (nextPageListener != null) {
                    if (canLoadMore) {
                        //加载更多可见 执行动画再请求数据
                        nextPageListener.getMoreRecommend();
                        changeToLoading();
                        // Returning skips the settle below, so the first page stays at the loading
                        // offset until loadComplete.
                        return;
                    } else {
                        nextPageListener.onDragNext(1);
                    }
                }
            }

        } else if (view == frameView2) {
            if (yvel < -100 || (downTop2 == 0 && frameView2.getTop() < -100)) {
                top = -viewHeight2;
                if (nextPageListener != null) {
                    if (canLoadMore) {
                        nextPageListener.getMoreRecommend();
                        changeToLoading();
                        return;
                    } else {
                        nextPageListener.onDragNext(2);
                    }
                }
            }

            // This is checked after the upward case, so if both hold, the downward target wins. A
            // second page at viewHeight1 brings the first back to top 0.
            if (yvel > 100 || (downTop1 == -viewHeight1 && view.getTop() > 100)) {
                top = viewHeight1;
                if (nextPageListener != null) {
                    nextPageListener.onDragHistory(2);
                }
            }
        } else if (view == frameView3) {
            // The third page can only go back: settling at viewHeight2 returns the second page to
            // top 0.
            if (yvel > 100 || (downTop2 == -viewHeight2 && view.getTop() > 100)) {
                top = viewHeight2;
                if (nextPageListener != null) {
                    nextPageListener.onDragHistory(3);
                }
            }
        }

        // smoothSlideViewTo returns true while there is still motion left. The posted invalidate
        // leads to computeScroll, which carries the animation on.
        if (mDragHelper.smoothSlideViewTo(view, 0, top)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public void computeScroll() {
        // Each frame advances the helper's settle. onViewPositionChanged fires on every step, so
        // the other pages follow.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public boolean isCanLoadMore() {
        return canLoadMore;
    }

    /**
     * Slides the first page back to 0, ending the loading offset set by changeToLoading.
     */
    public void loadComplete() {
        if (mDragHelper.smoothSlideViewTo(frameView1, 0, 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Layout, dragging and paging all use these three children, so the inflated layout needs
        // at least three.
        frameView1 = getChildAt(0);
        frameView2 = getChildAt(1);
        frameView3 = getChildAt(2);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While the first page straddles the top edge, for example at the -50dp loading offset,
        // nothing is intercepted and the children get the touches.
        if (frameView1.getBottom() > 0 && frameView1.getTop() < 0) {
            return false;
        }
        // True only once a scroll with more vertical than horizontal movement is seen, so
        // horizontal gestures stay with the children.
        boolean isVerticalScroll = gestureDetector.onTouchEvent(ev);
        boolean interact = false;
        try {
            // Any exception from the helper is swallowed and counts as no interception.
            interact = mDragHelper.shouldInterceptTouchEvent(ev);
        } catch (Exception e) {
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The down event is also fed to the helper, so it knows the start point if a later
            // move is intercepted and arrives through onTouchEvent.
            mDragHelper.processTouchEvent(ev);
            downTop1 = frameView1.getTop();
            downTop2 = frameView2.getTop();
        }
        return interact && isVerticalScroll;
    }

    private GestureDetectorCompat gestureDetector;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // A first page at top 0 means a fresh first-page state. All three are laid out full size
        // at 0, then the second is pushed down by viewHeight1 and the third by viewHeight1 +
        // viewHeight2. Otherwise the current tops are kept, so a relayout does not undo the
        // paging.
        if (frameView1.getTop() == 0) {
            frameView1.layout(l, 0, r, b - t);

            frameView2.layout(l, 0, r, b - t);//为了动画方便 frameView2 直接铺满父布局
            frameView3.layout(l, 0, r, b - t);

            viewHeight1 = frameView1.getMeasuredHeight();
            frameView2.offsetTopAndBottom(viewHeight1);
            viewHeight2 = frameView2.getMeasuredHeight();
            frameView3.offsetTopAndBottom(viewHeight1 + viewHeight2);
        } else {
            frameView1.layout(l, frameView1.getTop(), r, frameView1.getBottom());
            frameView2.layout(l, frameView2.getTop(), r, frameView2.getBottom());
            frameView3.layout(l, frameView3.getTop(), r, frameView3.getBottom());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured with this view's own specs, and the layout takes the full size the
        // specs give.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        int maxHeight = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(resolveSizeAndState(maxWidth, widthMeasureSpec, 0),
                resolveSizeAndState(maxHeight, heightMeasureSpec, 0));
    }

    private class DragHelperCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return true;
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            animTopOrBottom(releasedChild, yvel);
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // The first page cannot be pulled below the top, and the third cannot go above it.
            if (child == frameView1 && top > 0) {
                top = 0;
            } else if (child == frameView3 && top < 0) {
                top = 0;
            }

            // Only a third of the finger's movement is applied. For example, top 0 with a proposed
            // -90 becomes -30.
            top = child.getTop() + (top - child.getTop()) / 3;
            // With load-more enabled, the top is capped at 100dp.
            if (canLoadMore && top > DimensUtils.dp2px(getContext(), 100)) {
                top = DimensUtils.dp2px(getContext(), 100);
            }
            return top;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            onViewPosChanged(changedView == frameView2 ? 2
                            : (changedView == frameView3 ? 3 : 1),
                    top);
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // A positive range lets the helper treat vertical movement on any child as a drag.
            return 1;
        }
    }

    //每次重新布局抓的是哪个view（即手指触摸在哪个view上）
    public void onViewPosChanged(int grabView, int top) {
        // When the first page is dragged, the second is moved so its top is frameView1.top +
        // viewHeight1. The third is shifted by that same offset plus viewHeight2.
        if (grabView == 1) {
            int offset1 = viewHeight1 + frameView1.getTop() - frameView2.getTop();

            frameView2.offsetTopAndBottom(offset1);
            int offset2 = offset1 + viewHeight2;

            frameView3.offsetTopAndBottom(offset2);

        } else if (grabView == 2) {
            // When the second page is dragged, the first is placed to end at the second's top and
            // the third to start viewHeight2 below it. For example, second at 500 with viewHeight1
            // = 1920 puts the first at -1420.
            int offset1 = frameView2.getTop() - viewHeight1 - frameView1.getTop();
            frameView1.offsetTopAndBottom(offset1);
            int offset2 = viewHeight2 + frameView2.getTop() - frameView3.getTop();

            frameView3.offsetTopAndBottom(offset2);
        } else if (grabView == 3) {
            // When the third page is dragged, the second is placed first, then the first is placed
            // relative to the updated second.
            int offset2 = frameView3.getTop() - viewHeight2 - frameView2.getTop();

            frameView2.offsetTopAndBottom(offset2);
            int offset1 = frameView2.getTop() - viewHeight1 - frameView1.getTop();
            frameView1.offsetTopAndBottom(offset1);
        }

        invalidate();

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // Helper exceptions are ignored, and returning true keeps the rest of the gesture
            // here.
            mDragHelper.processTouchEvent(event);
        } catch (Exception e) {
        }
        return true;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public void setNextPageListener(ShowNextPageNotifier notifier) {
        this.nextPageListener = notifier;
    }

    public void smoothScrollToFirst() {
        // Sliding the second page to viewHeight1 pulls the first back to 0 through
        // onViewPosChanged.
        if (mDragHelper.smoothSlideViewTo(frameView2, 0, viewHeight1)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public void smoothScrollToSecond() {
        // Moves the first page up one height, so the second shows at top 0.
        if (mDragHelper.smoothSlideViewTo(frameView1, 0, -viewHeight1)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
        invalidate();

    }

    public void smoothScrollToThree() {
        // Moves the second page up by its height, which brings the third to top 0.
        if (mDragHelper.smoothSlideViewTo(frameView2, 0, -viewHeight2)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
        invalidate();
    }

    class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // The scroll counts as vertical when the vertical distance is larger; this result is
            // what onInterceptTouchEvent combines with the helper's decision.
            return Math.abs(distanceY) > Math.abs(distanceX);
        }
    }
}
