/*
 * Lazily created singleton around one login node. Callers register observers, then notify with a
 * request code such as 2100 for a status change or 2400 for logout. The Bundle overload also
 * stores a payload on the node before broadcasting.
 */
package com.zalbelia.homedoapp.observer.login_observer;

import android.os.Bundle;

import com.zalbelia.homedoapp.observer.IObserver;

public class LoginObserverService {
    private static LoginObserverService mService;
    private LoginObserverNode mObserverNode;

    private LoginObserverService() {
        initService();
    }

    public static LoginObserverService getInstance() {
        if (mService == null) {
            synchronized (LoginObserverService.class) {
                if (mService == null) {
                    mService = new LoginObserverService();
                }
            }
        }
        return mService;
    }

    private void initService() {
        mObserverNode = new LoginObserverNode();
    }

    /**
     * This overload does not call setData, so it does not replace a Bundle that an earlier call
     * set.
     */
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

    /**
     * Data and request code are both set before notifying, so the broadcast carries them.
     */
    public void notifyDataChanged(Bundle bundle, int requestCode) {
        mObserverNode.setData(bundle);
        mObserverNode.setRequestCode(requestCode);
        mObserverNode.notifyDataChanged();
    }
}
