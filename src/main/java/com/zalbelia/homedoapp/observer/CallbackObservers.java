/*
 * Maps each page callback to the IObserver that wraps it, so the same wrapper can be found again
 * to unregister; both methods lock on the instance.
 */
package com.zalbelia.homedoapp.observer;

import java.util.HashMap;
import java.util.Map;

/**
 * 旧版页面回调与替它注册到观察者服务里的 IObserver 的对应表，注销时按回调找回
 */
public class CallbackObservers {

    private final Map<Object, IObserver> observers = new HashMap<>();

    /**
     * 记下回调对应的观察者；已注册过的回调返回 null
     */
    public synchronized IObserver add(Object callback, IObserver observer) {
        // A null or repeated callback gets null, which tells the caller not to register anything
        // again.
        if (callback == null || observers.containsKey(callback)) {
            return null;
        }
        observers.put(callback, observer);
        return observer;
    }

    public synchronized IObserver remove(Object callback) {
        return observers.remove(callback);
    }
}
