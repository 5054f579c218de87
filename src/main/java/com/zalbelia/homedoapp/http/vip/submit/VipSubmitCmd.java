/*
 * Connects the VIP order submission to the API service: getCall passes the body that the base
 * class builds from the given parameters to the service's vipSubmit call.
 */
package com.zalbelia.homedoapp.http.vip.submit;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 开通/续费会员：提交会员订单
 */
public class VipSubmitCmd extends BaseHttpCmdJava {

    public VipSubmitCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().vipSubmit(getBody());
    }
}
