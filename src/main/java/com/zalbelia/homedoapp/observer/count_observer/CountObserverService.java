/*
 * Lazily created singleton that owns one count node. Callers register observers and then call
 * notifyDataChanged with a request code such as 4100 or 4200. The code is stored on the node
 * before it broadcasts with the count action.
 */
package com.zalbelia.homedoapp.observer.count_observer;

import com.zalbelia.homedoapp.observer.IObserver;

/**
 * 消息角标数观察者
 *
 */

public class CountObserverService {
    private static CountObserverService mService;
    private CountObserverNode mObserverNode;

    private CountObserverService() {
        initService();
    }

    public static CountObserverService getInstance() {
        // The unsynchronized first check skips the lock once the instance exists. The second
        // check, inside the lock, stops two threads that both saw null from each constructing an
        // instance.
        if (mService == null) {
            synchronized (CountObserverService.class) {
                if (mService == null) {
                    mService = new CountObserverService();
                }
            }
        }
        return mService;
    }

    private void initService() {
        mObserverNode = new CountObserverNode();
    }

    public void notifyDataChanged(int requestCode) {
        mObserverNode.setRequestCode(requestCode);
        mObserverNode.notifyDataChanged();
    }

    public void registerObserver(IObserver observer) {
        mObserverNode.registerObserver(observer);
    }

    public void unRegisterObserver(IObserver observer) {
        mObserverNode.unRegisterObserver(observer);
    }
}
