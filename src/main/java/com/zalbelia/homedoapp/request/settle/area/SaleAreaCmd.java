/*
 * Binds the sale-area endpoint: getCall passes the body built from the constructor's params to the
 * api service's getSaleArea and returns the call, which both request shapes share.
 */
package com.zalbelia.homedoapp.request.settle.area;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：结算：商品在收货地区是否可售
 */
public class SaleAreaCmd extends BaseHttpCmdJava {

    public SaleAreaCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getSaleArea(getBody());
    }
}
