package com.zalbelia.homedoapp.bean.member;

public class UserOrderCanelCauseBean {
    private String data;

    public String getData() {
        return data;
    }
}
