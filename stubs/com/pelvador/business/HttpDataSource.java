/*
 * Stand-in for the live SDK's HTTP client (com.pelvador.business.HttpDataSource). The live service
 * is not here: every request fails at once through the callback with an IOException, and nothing
 * goes to the network.
 */
package com.pelvador.business;

import java.io.IOException;
import java.util.Map;

import okhttp3.Callback;

public class HttpDataSource {

    private HttpDataSource() {
    }

    /** path: the service's api path, e.g. "webinar/watch"; apiName: its short name. */
    public static void post(String path, String apiName, Map<String, String> params, Callback callback) {
        callback.onFailure(null, new IOException("live service is not available here: " + path));
    }

    public static void get(String url, Callback callback) {
        callback.onFailure(null, new IOException("live service is not available here"));
    }
}
