/*
 * Turns touches into pixel deltas for a ScrollingListener and drives the animated phases. A drag
 * reports each move directly. A fling or an explicit scroll runs the Scroller through
 * MESSAGE_SCROLL messages; then justify asks the listener to line up and runs that movement as
 * MESSAGE_JUSTIFY messages, after which onFinished fires once. isScrollingPerformed brackets each
 * run between onStarted and onFinished.
 */
package com.zalbelia.homedoapp.feedback.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Scroller;

/**
 * 滚轮的滚动处理：拖动、惯性滑动、停下后对齐，结果通过ScrollingListener回调。
 * 子类决定滚动的方向（横向或纵向），getCurrentX/getFinalX/getEventX返回滚动方向上的坐标。
 */
public abstract class WheelScroller {

    /**
     * 对齐时滚动的时长
     */
    private static final int SCROLLING_DURATION = 400;
    /**
     * 小于这个距离就认为已经停下
     */
    public static final int MIN_DELTA_FOR_SCROLLING = 1;

    private static final int MESSAGE_SCROLL = 0;
    private static final int MESSAGE_JUSTIFY = 1;

    private final ScrollingListener listener;
    private final GestureDetector gestureDetector;
    protected Scroller scroller;
    private int lastScrollPosition;
    private float lastTouchedPosition;
    private boolean isScrollingPerformed;

    /**
     * Each message advances the Scroller one step, reports the change since the last step, and
     * re-posts itself until the Scroller finishes. A finished SCROLL phase starts justification,
     * and a finished JUSTIFY phase ends the run.
     */
    private final Handler animationHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            scroller.computeScrollOffset();
            int currPosition = getCurrentX();
            // Old minus current, so a Scroller moving toward positive positions reports negative
            // deltas.
            int delta = lastScrollPosition - currPosition;
            lastScrollPosition = currPosition;
            if (delta != 0) {
                listener.onScroll(delta);
            }
            // 离终点很近时直接停下
            if (Math.abs(currPosition - getFinalX()) < MIN_DELTA_FOR_SCROLLING) {
                scroller.forceFinished(true);
            }
            if (!scroller.isFinished()) {
                sendEmptyMessage(msg.what);
            } else if (msg.what == MESSAGE_SCROLL) {
                justify();
            } else {
                finishScrolling();
            }
        }
    };

    public WheelScroller(Context context, ScrollingListener listener) {
        this.listener = listener;
        this.scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // 拖动在onTouchEvent的MOVE中处理
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The fling starts from 0, so the first delta is measured from the same origin.
                lastScrollPosition = 0;
                fling(lastScrollPosition, (int) velocityX, (int) velocityY);
                setNextMessage(MESSAGE_SCROLL);
                return true;
            }
        });
        gestureDetector.setIsLongpressEnabled(false);
    }

    /**
     * 滚动distance像素（内容向相反方向移动distance），time为0时用默认时长
     */
    public void scroll(int distance, int time) {
        scroller.forceFinished(true);
        // Deltas are measured from 0, so the position is reset before a new movement starts.
        lastScrollPosition = 0;
        startScroll(distance, time != 0 ? time : SCROLLING_DURATION);
        setNextMessage(MESSAGE_SCROLL);
        startScrolling();
    }

    public void stopScrolling() {
        scroller.forceFinished(true);
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchedPosition = getEventX(event);
                // A touch stops any running fling or justify and drops its queued messages, so the
                // wheel follows the finger at once.
                scroller.forceFinished(true);
                clearMessages();
                break;
            case MotionEvent.ACTION_MOVE:
                // Truncated to whole pixels. The last position moves only when at least one pixel
                // was reported, so smaller moves add up instead of being lost.
                int distance = (int) (getEventX(event) - lastTouchedPosition);
                if (distance != 0) {
                    startScrolling();
                    listener.onScroll(distance);
                    lastTouchedPosition = getEventX(event);
                }
                break;
            default:
                break;
        }
        // When the detector does not treat the release as a fling, the wheel lines up right away;
        // a fling lines up later, when its SCROLL phase ends.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            justify();
        }
        return true;
    }

    private void setNextMessage(int message) {
        // Clearing both kinds first keeps only one message chain running at a time.
        clearMessages();
        animationHandler.sendEmptyMessage(message);
    }

    private void clearMessages() {
        animationHandler.removeMessages(MESSAGE_SCROLL);
        animationHandler.removeMessages(MESSAGE_JUSTIFY);
    }

    private void justify() {
        listener.onJustify();
        // Posting JUSTIFY after onJustify replaces any SCROLL message queued by onJustify's own
        // scroll call. The alignment movement therefore runs as the JUSTIFY phase and ends in
        // finishScrolling rather than in another justify.
        setNextMessage(MESSAGE_JUSTIFY);
    }

    private void startScrolling() {
        // onStarted fires once per run, not on every move.
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            listener.onStarted();
        }
    }

    private void finishScrolling() {
        if (isScrollingPerformed) {
            listener.onFinished();
            isScrollingPerformed = false;
        }
    }

    /**
     * 滚动方向上Scroller当前的位置
     */
    protected abstract int getCurrentX();

    /**
     * 滚动方向上Scroller的终点
     */
    protected abstract int getFinalX();

    /**
     * 滚动方向上触摸点的坐标
     */
    protected abstract float getEventX(MotionEvent event);

    /**
     * 按手指的速度惯性滑动
     */
    protected abstract void fling(int startX, int velocityX, int velocityY);

    /**
     * 在time毫秒内滚动distance
     */
    protected abstract void startScroll(int distance, int time);
}
