/*
 * deliver passes each notification to all three methods. The ones a page does not override are
 * empty, so only the page's chosen method reacts.
 */
package com.zalbelia.homedoapp.event;

/**
 * 旧版页面的观察者回调：登录状态、角标数等变化时收到数据、动作码和请求码。
 * 页面只实现其中一个方法，deliver 把通知交给它
 */
public interface HomePageCallback<T> {

    default void onChange(T t, int action, int requestCode) {
    }

    default void onResult(T t, int action, int requestCode) {
    }

    default void onDataEvent(T t, int action, int requestCode) {
    }

    default void deliver(T t, int action, int requestCode) {
        onChange(t, action, requestCode);
        onResult(t, action, requestCode);
        onDataEvent(t, action, requestCode);
    }
}
