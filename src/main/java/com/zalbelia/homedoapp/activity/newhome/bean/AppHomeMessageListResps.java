package com.zalbelia.homedoapp.activity.newhome.bean;

public class AppHomeMessageListResps {

    public static class DataBean {
    }
}
