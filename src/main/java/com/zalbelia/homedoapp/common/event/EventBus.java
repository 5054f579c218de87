/*
 * Singleton that forwards a request code to LoginObserverService.notifyDataChanged, which
 * broadcasts it to registered observers.
 */
package com.zalbelia.homedoapp.common.event;

import com.zalbelia.homedoapp.observer.login_observer.LoginObserverService;

/**
 * 旧版页面发出登录相关的通知(如 2400 退出登录)，交给 LoginObserverService 下发
 */
public class EventBus {

    private static final EventBus INSTANCE = new EventBus();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void post(int requestCode) {
        LoginObserverService.getInstance().notifyDataChanged(requestCode);
    }
}
