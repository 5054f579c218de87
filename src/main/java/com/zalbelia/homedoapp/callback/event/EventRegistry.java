/*
 * Singleton that passes badge-count notifications on to old-style pages. Each HomePageCallback is
 * wrapped in an IObserver, kept in CallbackObservers and subscribed to CountObserverService.
 * unregister finds the wrapper through the same callback and unsubscribes it.
 */
package com.zalbelia.homedoapp.callback.event;

import com.zalbelia.homedoapp.callback.HomePageCallback;
import com.zalbelia.homedoapp.observer.CallbackObservers;
import com.zalbelia.homedoapp.observer.IObserver;
import com.zalbelia.homedoapp.observer.count_observer.CountObserverService;

/**
 * 旧版页面注册角标数(购物车、消息)变化的回调：通知由 CountObserverService 发出，转给页面的 HomePageCallback
 */
public class EventRegistry {

    private static final EventRegistry INSTANCE = new EventRegistry();

    private final CallbackObservers observers = new CallbackObservers();

    public static EventRegistry getInstance() {
        return INSTANCE;
    }

    public void register(final HomePageCallback callback) {
        // The raw-typed wrapper hands any data object to deliver. A ClassCastException raised
        // anywhere in the page's handler is caught, so only that page misses the notification. The
        // remaining observers are unaffected.
        IObserver observer = observers.add(callback, new IObserver() {
            @Override
            public void onChange(Object data, int action, int requestCode) {
                try {
                    callback.deliver(data, action, requestCode);
                } catch (ClassCastException e) {
                    // 数据类型与页面回调声明的不同，这条通知不是给它的
                }
            }
        });
        // The service is touched only when add returns a wrapper.
        if (observer != null) {
            CountObserverService.getInstance().registerObserver(observer);
        }
    }

    public void unregister(HomePageCallback callback) {
        // Lookup is by the callback object, so pages must unregister with the instance they
        // registered.
        IObserver observer = observers.remove(callback);
        if (observer != null) {
            CountObserverService.getInstance().unRegisterObserver(observer);
        }
    }
}
