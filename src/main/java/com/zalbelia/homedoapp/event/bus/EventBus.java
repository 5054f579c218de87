/*
 * Connects page callbacks to login notifications. register wraps a HomePageCallback in an
 * IObserver, records the pair in observers, and registers the wrapper with LoginObserverService.
 * unregister looks the wrapper up by the same callback and removes it from both places; only a
 * non-null result from observers is passed to the service.
 */
package com.zalbelia.homedoapp.event.bus;

import com.zalbelia.homedoapp.event.HomePageCallback;
import com.zalbelia.homedoapp.observer.CallbackObservers;
import com.zalbelia.homedoapp.observer.IObserver;
import com.zalbelia.homedoapp.observer.login_observer.LoginObserverService;

/**
 * 旧版页面注册登录状态变化的回调：通知由 LoginObserverService 发出，转给页面的 HomePageCallback
 */
public class EventBus {

    private static final EventBus INSTANCE = new EventBus();

    private final CallbackObservers observers = new CallbackObservers();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void register(final HomePageCallback callback) {
        IObserver observer = observers.add(callback, new IObserver() {
            @Override
            public void onChange(Object data, int action, int requestCode) {
                try {
                    // The callback is raw, so a mismatched data type fails only inside the page's
                    // typed method, as the exception caught below.
                    callback.deliver(data, action, requestCode);
                } catch (ClassCastException e) {
                    // 数据类型与页面回调声明的不同，这条通知不是给它的
                }
            }
        });
        if (observer != null) {
            LoginObserverService.getInstance().registerObserver(observer);
        }
    }

    public void unregister(HomePageCallback callback) {
        IObserver observer = observers.remove(callback);
        if (observer != null) {
            LoginObserverService.getInstance().unRegisterObserver(observer);
        }
    }
}
