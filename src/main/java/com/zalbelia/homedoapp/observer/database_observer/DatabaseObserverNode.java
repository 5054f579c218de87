/*
 * Node for table changes: it broadcasts with action 3500 and carries, as data, the table name the
 * service sets.
 */
package com.zalbelia.homedoapp.observer.database_observer;

import com.zalbelia.homedoapp.observer.ConstObserver;
import com.zalbelia.homedoapp.observer.Observerable;

public class DatabaseObserverNode extends Observerable<String> {
    @Override
    public void notifyDataChanged() {
        notifyObservers(ConstObserver.OBSERVER_ACTION_CODE_DATABASE);
    }
}
