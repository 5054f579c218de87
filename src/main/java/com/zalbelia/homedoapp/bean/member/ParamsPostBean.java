/*
 * Pairs a host string with a string-to-string map that, despite the jsonString name, is a Map
 * rather than text; both start null and are returned as stored.
 */
package com.zalbelia.homedoapp.bean.member;

import java.util.Map;

public class ParamsPostBean {
    private String host;

    /**
     * 请求的json参数
     */
    private Map<String, String> jsonString;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public Map<String, String> getJsonString() {
        return jsonString;
    }

    public void setJsonString(Map<String, String> jsonString) {
        this.jsonString = jsonString;
    }
}
