/*
 * Turns a dictation result JSON into plain text by walking the "ws" array and appending only the
 * first candidate word "w" of each entry's "cw" list, so lower-ranked candidates are dropped.
 */
package com.zalbelia.homedoapp.utils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 语音听写结果解析：把结果 json 中每个词(ws)的第一个候选(cw[0].w)拼成文字
 */
public class JsonParser {

    public static String parseIatResult(String json) {
        StringBuilder ret = new StringBuilder();
        try {
            JSONObject joResult = new JSONObject(json);
            JSONArray words = joResult.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                JSONObject obj = items.getJSONObject(0);
                ret.append(obj.getString("w"));
            }
        } catch (Exception e) {
            // Any parse error, such as a missing key or an empty "cw" array, ends the loop;
            // whatever words were appended before it are returned, possibly "".
            e.printStackTrace();
        }
        return ret.toString();
    }
}
