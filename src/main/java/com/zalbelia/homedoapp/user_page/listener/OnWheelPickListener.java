package com.zalbelia.homedoapp.user_page.listener;

/**
 * 控件在屏幕上的位置回调（用于首次进入时的引导定位）
 */
public interface OnWheelPickListener {

    /**
     * @param left 控件在屏幕上的横坐标
     * @param top  控件在屏幕上的纵坐标
     */
    void onPick(int left, int top);
}
