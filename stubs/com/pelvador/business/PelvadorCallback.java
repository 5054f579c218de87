/*
 * Stand-in for the live SDK's error helper (com.pelvador.business.PelvadorCallback): hands an error
 * to a callback, if there is one.
 */
package com.pelvador.business;

import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.source.InteractiveDataSource;
import com.pelvador.business.data.source.WebinarInfoDataSource;

public class PelvadorCallback {

    private PelvadorCallback() {
    }

    public static void ErrorCallback(WebinarInfoDataSource.LoadWebinarInfoCallback callback, int errorCode, String msg) {
        if (callback != null) {
            callback.onError(errorCode, msg);
        }
    }

    public static void ErrorCallback(RequestCallback callback, int errorCode, String msg) {
        if (callback != null) {
            callback.onError(errorCode, msg);
        }
    }

    public static void ErrorCallback(InteractiveDataSource.InteractiveCallback callback, int errorCode, String msg) {
        if (callback != null) {
            callback.onError(errorCode, msg);
        }
    }
}
