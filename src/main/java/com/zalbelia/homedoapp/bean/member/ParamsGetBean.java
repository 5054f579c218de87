/*
 * Pairs a host string with a map of string parameters; both are null until set, and the map is
 * stored and returned as the same object.
 */
package com.zalbelia.homedoapp.bean.member;

import java.util.Map;

public class ParamsGetBean {

    /**
     * 请求的网络地址
     */
    private String host;
    /**
     * 请求的网络参数
     */
    private Map<String, String> paramsMap;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public Map<String, String> getParamsMap() {
        return paramsMap;
    }

    public void setParamsMap(Map<String, String> paramsMap) {
        this.paramsMap = paramsMap;
    }
}
