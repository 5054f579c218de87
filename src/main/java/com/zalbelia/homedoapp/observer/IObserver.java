/*
 * Callback that registered observers receive, carrying the payload, action code and request code.
 */
package com.zalbelia.homedoapp.observer;

public interface IObserver<T> {
    void onChange(T t, int action, int requestCode);
}
