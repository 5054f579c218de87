/*
 * Hands JsBridge messages to H5BeanActionManager. When it is registered as a BridgeHandler, it
 * uses its constructor context and the page's callback. The handle method instead takes the
 * context as an argument and drops the action's result.
 */
package com.zalbelia.homedoapp.h5_parse.handler;

import android.content.Context;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zalbelia.homedoapp.jsbridge.H5BeanActionManager;

/**
 * 把H5通过JsBridge传来的消息交给H5BeanActionManager，按name执行对应的原生动作
 */
public class H5BridgeHandler implements BridgeHandler {

    /**
     * Built with no context, so code that uses this instance supplies a context through handle.
     */
    private static final H5BridgeHandler INSTANCE = new H5BridgeHandler(null);

    private final Context context;

    public H5BridgeHandler(Context context) {
        this.context = context;
    }

    public static H5BridgeHandler getInstance() {
        return INSTANCE;
    }

    /**
     * 在context中执行data对应的动作，H5不需要回调
     */
    public void handle(String data, Context context) {
        // The empty callback throws away the action's result; no reply goes back to the page on
        // this path.
        H5BeanActionManager.getInstance().execute(data, context, new CallBackFunction() {
            @Override
            public void onCallBack(String result) {
            }
        });
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        // Uses the context captured at construction and lets the action answer through the page's
        // callback.
        H5BeanActionManager.getInstance().execute(data, context, function);
    }
}
