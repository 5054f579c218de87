package com.zalbelia.homedoapp.activity.newhome.bean;

public class GetAppMessageListBean {

    public static class DataBean {
    }
}
