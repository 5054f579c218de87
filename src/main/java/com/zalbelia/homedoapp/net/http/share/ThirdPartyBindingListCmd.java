/*
 * Overrides getCall to return a Call to getThirdBindingList built from the child params of
 * getParams(), so the caller's params become the request arguments.
 */
package com.zalbelia.homedoapp.net.http.share;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：获取绑定列表
 */
public class ThirdPartyBindingListCmd extends BaseHttpCmdJava {

    public ThirdPartyBindingListCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getThirdBindingList(getParams().getChildParams());
    }
}
