/*
 * The observer list is guarded by the instance lock, while data and request code are plain fields
 * read at notify time.
 */
package com.zalbelia.homedoapp.observer;

import java.util.ArrayList;
import java.util.List;

/**
 * 被观察者：保存观察者列表、要下发的数据和请求码；子类在 notifyDataChanged 里给出本组的动作码
 */
public abstract class Observerable<T> {

    private final List<IObserver<T>> mObservers = new ArrayList<>();
    private T mData;
    private int mRequestCode;

    public synchronized void registerObserver(IObserver<T> observer) {
        // Null observers and observers already present (by equals) are ignored, so no observer is
        // called twice for one notification.
        if (observer != null && !mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    public synchronized void unRegisterObserver(IObserver<T> observer) {
        mObservers.remove(observer);
    }

    /**
     * Not synchronized: set the data and request code before the subclass notifies, because
     * notifyObservers reads whatever values are current.
     */
    public void setData(T data) {
        mData = data;
    }

    public void setRequestCode(int requestCode) {
        mRequestCode = requestCode;
    }

    /**
     * 把当前数据、动作码和请求码发给所有观察者；回调中注销观察者不影响本次下发
     */
    protected void notifyObservers(int action) {
        List<IObserver<T>> observers;
        // Observers are called after the lock is released, so a slow or re-entrant observer never
        // blocks registration.
        synchronized (this) {
            observers = new ArrayList<>(mObservers);
        }
        for (IObserver<T> observer : observers) {
            observer.onChange(mData, action, mRequestCode);
        }
    }

    public abstract void notifyDataChanged();
}
