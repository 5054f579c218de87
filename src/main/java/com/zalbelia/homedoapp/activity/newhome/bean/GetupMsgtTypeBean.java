package com.zalbelia.homedoapp.activity.newhome.bean;

public class GetupMsgtTypeBean {

    public static class DataBean {
    }
}
