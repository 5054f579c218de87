/*
 * Binds the freight endpoint: getCall passes the body built from the constructor's params to the
 * api service's getSettleYunFei and returns that call.
 */
package com.zalbelia.homedoapp.request.settle;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：结算：按收货地区计算运费
 */
public class YunFeiCmd extends BaseHttpCmdJava {

    public YunFeiCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getSettleYunFei(getBody());
    }
}
