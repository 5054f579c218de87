package com.zalbelia.homedoapp.bean.member;

public class CheckCompanyName {
    private String data;

    public String getData() {
        return data;
    }
}
