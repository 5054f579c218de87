/*
 * Holds one default-configured Gson that the request params and response converters share.
 */
package com.zalbelia.homedoapp.retrofit.base.converter;

import com.google.gson.Gson;

/**
 * 全局共用的 Gson
 */
public class GsonUtils {

    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }
}
