package com.zalbelia.homedoapp.fragment.view.home.bannercard;

public class TimeLayout {

    public interface CallBackListener {
    }
}
