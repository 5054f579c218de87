/*
 * Node for refresh events: it broadcasts with 5000, the constant named for refreshing H5, as its
 * action code.
 */
package com.zalbelia.homedoapp.observer.h5_refresh_obverser;

import com.zalbelia.homedoapp.observer.ConstObserver;
import com.zalbelia.homedoapp.observer.Observerable;

public class RefreshObserverNode<T> extends Observerable<T> {
    @Override
    public void notifyDataChanged() {
        notifyObservers(ConstObserver.OBSERVER_REQUEST_REFRESH_H5);
    }
}
