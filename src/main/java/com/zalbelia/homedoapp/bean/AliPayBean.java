package com.zalbelia.homedoapp.bean;

public class AliPayBean {
    private int data;

    public int getData() {
        return data;
    }
}
