package com.zalbelia.homedoapp.activity.newhome.bean;

public class GetSideBarRespBean {

    public static class DataBean {
    }
}
