package com.zalbelia.homedoapp.activity.newhome.bean;

public class GetMoreApplicationBean {

    public static class DataBean {
    }
}
