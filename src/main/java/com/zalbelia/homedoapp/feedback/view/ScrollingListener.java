package com.zalbelia.homedoapp.feedback.view;

/**
 * WheelScroller的回调
 */
public interface ScrollingListener {
    /**
     * 滚动了distance像素（正数内容向下/向右移动）
     */
    void onScroll(int distance);

    /**
     * 开始滚动
     */
    void onStarted();

    /**
     * 滚动结束（对齐之后）
     */
    void onFinished();

    /**
     * 滚动停下，需要对齐到某一项
     */
    void onJustify();
}
