// Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge), which no registry serves:
// receives the answer of the other side (JavaScript or native) to one message.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
