package com.zalbelia.homedoapp.bean;

public class PurchaseBean {
    private int data;

    public int getData() {
        return data;
    }
}
