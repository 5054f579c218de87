/*
 * Routes every message a web page sends to this handler into H5BeanActionManager, together with
 * the stored context and the reply callback.
 */
package com.zalbelia.homedoapp.jsbridge;

import android.content.Context;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

/**
 * 所有的网页bridge信息
 */
public class CommonBridgeHandler implements BridgeHandler {

    private Context context;

    public CommonBridgeHandler(Context context) {
        this.context = context;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        // Parsing the data and replying through function are left entirely to the manager.
        H5BeanActionManager.getInstance().execute(data, context, function);
    }
}
