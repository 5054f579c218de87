/*
 * Command for the points-mall exchange record list. getCall passes the base class's getBody result
 * to getExchangeList, and ExchangeListRequest fills in the status and paging params.
 */
package com.zalbelia.homedoapp.request.exchange.list;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：积分商城：兑换记录列表
 */
public class ExchangeListCmd extends BaseHttpCmdJava {

    public ExchangeListCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getExchangeList(getBody());
    }
}
