/*
 * Returns a Call to unBindingThirdParty fed the child params of getParams(), in the same way as
 * ThirdPartyBindingListCmd; only the API method differs.
 */
package com.zalbelia.homedoapp.net.http.share;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：解绑第三方登录
 */
public class ThirdPartyUnBindingCmd extends BaseHttpCmdJava {

    public ThirdPartyUnBindingCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().unBindingThirdParty(getParams().getChildParams());
    }
}
