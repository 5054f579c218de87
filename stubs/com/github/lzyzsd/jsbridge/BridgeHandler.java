// Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge), which no registry serves:
// a native handler that JavaScript calls by name; it answers through the function it is given.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
