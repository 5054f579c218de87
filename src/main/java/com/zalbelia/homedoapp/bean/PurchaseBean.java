package com.zalbelia.homedoapp.bean;

public class PurchaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
