package com.zalbelia.homedoapp.bean.member;

public class CheckCompanyName {
    private int data;

    public int getData() {
        return data;
    }
}
