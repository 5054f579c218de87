package com.zalbelia.homedoapp.bean.member;

public class UserOrderCanelCauseBean {
    private int data;

    public int getData() {
        return data;
    }
}
