package com.zalbelia.homedoapp.activity.newhome.bean;

public class HomeNoticeResps {

    public static class DataBean {
    }
}
