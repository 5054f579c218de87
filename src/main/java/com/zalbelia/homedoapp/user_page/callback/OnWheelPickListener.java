package com.zalbelia.homedoapp.user_page.callback;

/**
 * 用户中心控件在屏幕上的位置回调
 */
public interface OnWheelPickListener {

    /**
     * @param left 控件在屏幕上的横坐标
     * @param top  控件在屏幕上的纵坐标
     */
    void onPosition(int left, int top);
}
