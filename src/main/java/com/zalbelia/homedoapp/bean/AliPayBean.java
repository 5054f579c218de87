/*
 * Response holder for one string data field; it has no setter or constructor, so only
 * reflection-based parsing fills it.
 */
package com.zalbelia.homedoapp.bean;

public class AliPayBean {
    private String data;

    public String getData() {
        return data;
    }
}
