// Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge), which no registry serves:
// the handler for messages that name no registered handler; it only acknowledges them.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("DefaultHandler response data");
        }
    }
}
