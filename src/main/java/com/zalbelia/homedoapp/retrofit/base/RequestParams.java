/*
 * Holds the parameters for one request in two insertion-ordered maps, plus an optional raw JSON
 * body. Request classes fill the business map through putParams or putJson, which write to the
 * same map. Callers read the parameters back as maps, as JSON from getJson, or through
 * getJsonString, where a raw body set by setJsonString takes precedence over the map.
 */
package com.zalbelia.homedoapp.retrofit.base;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalbelia.homedoapp.retrofit.base.converter.GsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 功能描述：请求参数
 * parentParams：外层参数（表单字段 / 公共参数 key、version、platform、jdata 等）
 * childParams：业务参数（查询参数，或 jdata / json 请求体的内容）
 */
public class RequestParams {

    // 外层参数
    private Map<String, String> parentParams = new LinkedHashMap<>();

    // 业务参数
    private Map<String, Object> childParams = new LinkedHashMap<>();

    // 直接设置的 json 请求体（如 json 数组）
    private String jsonString;

    // 添加外层参数
    public void add(String key, String value) {
        parentParams.put(key, value);
    }

    // 添加业务参数
    public void putParams(String key, Object value) {
        childParams.put(key, value);
    }

    // 添加 json 请求体参数
    public void putJson(String key, Object value) {
        // Writes to the same map as putParams, so the two are interchangeable. A repeated key
        // overwrites the value but keeps its original position.
        childParams.put(key, value);
    }

    public Map<String, String> getParentParams() {
        return parentParams;
    }

    public Map<String, Object> getChildParams() {
        return childParams;
    }

    /**
     * 业务参数转成 json 字符串；JSONArray / JSONObject 原样嵌入，其他值按 Gson 序列化
     */
    public String getJson() {
        JsonObject json = new JsonObject();
        // Iteration follows insertion order, so putting pageIndex 2 and then pageSize 10 gives
        // {"pageIndex":2,"pageSize":10}.
        for (Map.Entry<String, Object> entry : childParams.entrySet()) {
            Object value = entry.getValue();
            JsonElement element;
            if (value == null) {
                element = JsonNull.INSTANCE;
            } else if (value instanceof JSONArray || value instanceof JSONObject) {
                // org.json values are re-parsed from their text so they nest as real JSON; Gson
                // would otherwise reflect over their internal fields.
                element = JsonParser.parseString(value.toString());
            } else {
                // Other values go through the shared Gson, so the string "10" stays a JSON string
                // while the int 10 becomes a number.
                element = GsonUtils.getGson().toJsonTree(value);
            }
            json.add(entry.getKey(), element);
        }
        return GsonUtils.getGson().toJson(json);
    }

    public void setJsonString(String jsonString) {
        this.jsonString = jsonString;
    }

    // 未设置时使用业务参数生成的 json
    public String getJsonString() {
        // A raw body replaces the map entirely, and entries added with putJson are then ignored
        // here.
        return jsonString != null ? jsonString : getJson();
    }
}
