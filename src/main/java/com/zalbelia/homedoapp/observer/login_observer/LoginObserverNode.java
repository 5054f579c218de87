/*
 * Node for login events: every broadcast carries action 2000, and the request code tells which
 * login step happened.
 */
package com.zalbelia.homedoapp.observer.login_observer;

import com.zalbelia.homedoapp.observer.ConstObserver;
import com.zalbelia.homedoapp.observer.Observerable;

public class LoginObserverNode<T> extends Observerable<T> {
    @Override
    public void notifyDataChanged() {
        notifyObservers(ConstObserver.OBSERVER_ACTION_CODE_LOGIN);
    }
}
