/*
 * Command for one product's details. getCall sends the base class's getBody result to
 * getGoodsDetail, leaving params and result handling to whoever executes it.
 */
package com.zalbelia.homedoapp.request.goods.detail;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：商品详情
 */
public class GoodsDetailCmd extends BaseHttpCmdJava {

    public GoodsDetailCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getGoodsDetail(getBody());
    }
}
