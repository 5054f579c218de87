/*
 * Forwards every OkHttp logging-interceptor message to the Android debug log under one fixed tag,
 * adding a prefix.
 */
package com.zalbelia.homedoapp.net.api;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * okhttp的日志打印对象
 * <p/>
 */
public class HttpLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String msg) {
        Log.d("HttpLogInfo", "requestLogger-" + msg);
    }

}
