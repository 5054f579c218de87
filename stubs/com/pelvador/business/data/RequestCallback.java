/*
 * Stand-in for the live SDK's result callback of a request (com.pelvador.business.data.RequestCallback).
 */
package com.pelvador.business.data;

public interface RequestCallback {

    void onSuccess();

    void onError(int errorCode, String msg);
}
