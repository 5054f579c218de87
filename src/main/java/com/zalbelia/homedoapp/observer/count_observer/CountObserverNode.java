/*
 * Node for count events: each broadcast is tagged with action 4000, so observers can tell it
 * apart.
 */
package com.zalbelia.homedoapp.observer.count_observer;

import com.zalbelia.homedoapp.observer.ConstObserver;
import com.zalbelia.homedoapp.observer.Observerable;

public class CountObserverNode<T> extends Observerable<T> {
    @Override
    public void notifyDataChanged() {
        notifyObservers(ConstObserver.OBSERVER_ACTION_COUNT);
    }
}
