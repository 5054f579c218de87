/*
 * Lazily created singleton holding a single refresh node. Observers register once. Each
 * notifyDataChanged call first stores the caller's request code on the node, then broadcasts with
 * action 5000.
 */
package com.zalbelia.homedoapp.observer.h5_refresh_obverser;

import com.zalbelia.homedoapp.observer.IObserver;

public class RefreshObserverService {
    private static RefreshObserverService mService;
    private RefreshObserverNode mObserverNode;

    private RefreshObserverService() {
        initService();
    }

    public static RefreshObserverService getInstance() {
        // Double-checked creation: only threads that find no instance take the class lock, and the
        // inner null check keeps construction to one.
        if (mService == null) {
            synchronized (RefreshObserverService.class) {
                if (mService == null) {
                    mService = new RefreshObserverService();
                }
            }
        }
        return mService;
    }

    private void initService() {
        mObserverNode = new RefreshObserverNode();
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
