package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class UserSurverResult extends NewBaseHttpResult {
    private int data;

    public int getData() {
        return data;
    }
}
