/*
 * Stand-in for the GrowingIO analytics client (com.growingio.android.sdk.collection.GrowingIO).
 * It records nothing and sends nothing.
 */
package com.growingio.android.sdk.collection;

import org.json.JSONObject;

public class GrowingIO {

    private static final GrowingIO INSTANCE = new GrowingIO();

    public static GrowingIO getInstance() {
        return INSTANCE;
    }

    public GrowingIO setPageVariable(Object page, JSONObject variable) {
        return this;
    }

    public GrowingIO clearUserId() {
        return this;
    }
}
