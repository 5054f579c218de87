// Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge), which no registry serves:
// a WebView whose page and native code call each other's handlers by name and answer back.
// The page side is window.WebViewJavascriptBridge (init, registerHandler, callHandler, send),
// put into each loaded page by BridgeWebViewClient; messages are JSON objects
// {handlerName, data, callbackId} and answers {responseId, responseData}.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {

    private static final String TAG = "BridgeWebView";

    /** 页面调用本地时用的 JavaScript 接口名 */
    public static final String NATIVE_INTERFACE = "WebViewJavascriptBridgeNative";

    /**
     * The bridge script is built in here, whereas the library loads its WebViewJavascriptBridge.js
     * from its assets.
     */
    static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},uid=1,defaultHandler=null,queue=[];"
            + "function post(m){window." + NATIVE_INTERFACE + ".postMessage(JSON.stringify(m));}"
            + "function send(m,cb){if(cb){var id='cb_'+(uid++)+'_'+new Date().getTime();callbacks[id]=cb;m.callbackId=id;}post(m);}"
            + "function dispatch(m){"
            + "if(m.responseId){var cb=callbacks[m.responseId];if(cb){delete callbacks[m.responseId];cb(m.responseData);}return;}"
            + "var reply=m.callbackId?function(d){post({responseId:m.callbackId,responseData:d});}:function(){};"
            + "var h=(m.handlerName&&handlers[m.handlerName])||defaultHandler;"
            + "if(h){h(m.data,reply);}else{queue.push(m);}}"
            + "window.WebViewJavascriptBridge={"
            + "init:function(h){defaultHandler=h;var q=queue;queue=[];for(var i=0;i<q.length;i++){dispatch(q[i]);}},"
            + "registerHandler:function(n,h){handlers[n]=h;},"
            + "callHandler:function(n,d,cb){send({handlerName:n,data:d},cb);},"
            + "send:function(d,cb){send({data:d},cb);},"
            + "_handleMessageFromNative:function(json){dispatch(JSON.parse(json));}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');document.dispatchEvent(e);"
            + "})();";

    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();
    /** 页面加载完成前要发给页面的消息 */
    private List<JSONObject> startupMessages = new ArrayList<>();
    private long uniqueId = 0;
    /** 调用方缓存的本视图高度(布局完成后才知道) */
    private int hh;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeInterface(), NATIVE_INTERFACE);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    /**
     * JsBridge's BridgeWebView has no such accessor; here the value is only stored and returned.
     */
    public int getHh() {
        return hh;
    }

    public void setHh(int hh) {
        this.hh = hh;
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    public void unregisterHandler(String handlerName) {
        if (handlerName != null) {
            messageHandlers.remove(handlerName);
        }
    }

    public void send(String data) {
        send(data, null);
    }

    public void send(String data, CallBackFunction responseCallback) {
        doSend(null, data, responseCallback);
    }

    /** 调用页面里用 registerHandler 注册的处理函数 */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        doSend(handlerName, data, callBack);
    }

    private void doSend(String handlerName, String data, CallBackFunction responseCallback) {
        JSONObject message = new JSONObject();
        try {
            if (!TextUtils.isEmpty(handlerName)) {
                message.put("handlerName", handlerName);
            }
            if (data != null) {
                message.put("data", data);
            }
            if (responseCallback != null) {
                String callbackId = "JAVA_CB_" + (++uniqueId) + "_" + System.currentTimeMillis();
                responseCallbacks.put(callbackId, responseCallback);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            Log.e(TAG, "message", e);
            return;
        }
        queueMessage(message);
    }

    private void queueMessage(JSONObject message) {
        if (startupMessages != null) {
            startupMessages.add(message);
        } else {
            dispatchToPage(message);
        }
    }

    private void dispatchToPage(JSONObject message) {
        String literal = JSONObject.quote(message.toString())
                .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
        final String script = "WebViewJavascriptBridge._handleMessageFromNative(" + literal + ");";
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    evaluateJavascript(script, null);
                }
            });
        }
    }

    /** 页面加载完成: 注入桥的脚本, 再发出之前排队的消息 */
    void onBridgePageFinished() {
        evaluateJavascript(BRIDGE_JS, null);
        List<JSONObject> pending = startupMessages;
        startupMessages = null;
        if (pending != null) {
            for (JSONObject message : pending) {
                dispatchToPage(message);
            }
        }
    }

    /** 处理页面发来的一条消息: 对本地调用的应答, 或对本地处理器的调用 */
    void handleMessageFromPage(String json) {
        final JSONObject message;
        try {
            message = new JSONObject(json);
        } catch (JSONException e) {
            Log.e(TAG, "bad message from page: " + json, e);
            return;
        }
        String responseId = message.optString("responseId", null);
        if (!TextUtils.isEmpty(responseId)) {
            CallBackFunction function = responseCallbacks.remove(responseId);
            if (function != null) {
                function.onCallBack(message.optString("responseData", null));
            }
            return;
        }
        final String callbackId = message.optString("callbackId", null);
        CallBackFunction reply = new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                if (TextUtils.isEmpty(callbackId)) {
                    return;
                }
                JSONObject response = new JSONObject();
                try {
                    response.put("responseId", callbackId);
                    if (data != null) {
                        response.put("responseData", data);
                    }
                } catch (JSONException e) {
                    return;
                }
                queueMessage(response);
            }
        };
        String handlerName = message.optString("handlerName", null);
        BridgeHandler handler = handlerName == null ? null : messageHandlers.get(handlerName);
        if (handler == null) {
            handler = defaultHandler;
        }
        if (handler != null) {
            handler.handler(message.optString("data", null), reply);
        }
    }

    /** 页面脚本通过它把消息交给本地(在 JavaBridge 线程上调用, 转到主线程处理) */
    public class NativeInterface {
        /**
         * The library has no such interface and carries page messages through bridge URLs that its
         * client intercepts.
         */
        @JavascriptInterface
        public void postMessage(final String json) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                handleMessageFromPage(json);
            } else {
                post(new Runnable() {
                    @Override
                    public void run() {
                        handleMessageFromPage(json);
                    }
                });
            }
        }
    }
}
