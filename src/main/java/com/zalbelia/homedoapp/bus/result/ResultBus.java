/*
 * Forwards notifications from the RefreshObserverService singleton to page callbacks. register
 * wraps each HomePageCallback in an IObserver held in observers and subscribes that wrapper.
 * unregister looks the wrapper up by the same callback and unsubscribes it, so both calls must
 * pass the same callback instance.
 */
package com.zalbelia.homedoapp.bus.result;

import com.zalbelia.homedoapp.bus.HomePageCallback;
import com.zalbelia.homedoapp.observer.CallbackObservers;
import com.zalbelia.homedoapp.observer.IObserver;
import com.zalbelia.homedoapp.observer.h5_refresh_obverser.RefreshObserverService;

/**
 * 旧版页面注册h5：通知由 RefreshObserverService 发出，转给页面的 HomePageCallback
 */
public class ResultBus {

    private static final ResultBus INSTANCE = new ResultBus();

    private final CallbackObservers observers = new CallbackObservers();

    public static ResultBus getInstance() {
        return INSTANCE;
    }

    public void register(final HomePageCallback callback) {
        IObserver observer = observers.add(callback, new IObserver() {
            @Override
            public void onChange(Object data, int action, int requestCode) {
                try {
                    // Passes the service's data, action and requestCode on to the page unchanged.
                    callback.deliver(data, action, requestCode);
                } catch (ClassCastException e) {
                    // 数据类型与页面回调声明的不同，这条通知不是给它的
                }
            }
        });
        // When add returns null nothing is subscribed, so the service never notifies this
        // callback.
        if (observer != null) {
            RefreshObserverService.getInstance().registerObserver(observer);
        }
    }

    public void unregister(HomePageCallback callback) {
        IObserver observer = observers.remove(callback);
        if (observer != null) {
            RefreshObserverService.getInstance().unRegisterObserver(observer);
        }
    }
}
