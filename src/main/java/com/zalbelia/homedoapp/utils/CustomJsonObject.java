/*
 * Keeps keys whose value is null in the output. JSONObject.put with null removes the key, so put
 * stores a marker string instead, and toString unquotes that marker back to JSON null.
 */
package com.zalbelia.homedoapp.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 重写JsonObject方法put 如果遇到null值 变成 字符串null
 * 在转换成string时，将字符串null 替换为 null
 */
public class CustomJsonObject extends JSONObject {
    @Override
    public JSONObject put(String name, Object value) throws JSONException {
        if (value == null) {
            value = "null";
        }
        return super.put(name, value);
    }

    @Override
    public String toString() {
        return super.toString().replace("\"null\"", "null");
    }
}
