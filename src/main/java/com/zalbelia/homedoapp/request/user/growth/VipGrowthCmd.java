/*
 * Command that supplies the Retrofit call for the member growth-value record list;
 * VipGrowthRequest creates one with pageIndex and pageSize params for each page it loads.
 */
package com.zalbelia.homedoapp.request.user.growth;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：会员：成长值记录
 */
public class VipGrowthCmd extends BaseHttpCmdJava {

    public VipGrowthCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getVipGrowthList(getBody());
    }
}
