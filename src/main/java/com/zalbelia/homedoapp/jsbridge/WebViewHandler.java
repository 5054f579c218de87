/*
 * Holds the register and call bridge handler names as shared constants.
 */
package com.zalbelia.homedoapp.jsbridge;

public class WebViewHandler {
    public static final String registerHandler = "registerHDBridgeHandler";
    public static final String callHandler = "callHDBridgeHandler";

}
