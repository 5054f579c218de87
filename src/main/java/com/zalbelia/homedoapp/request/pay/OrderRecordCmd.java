/*
 * Binds the order-goods record endpoint: getCall asks the API service for recordOrder, using the
 * body built from the params given to the constructor.
 */
package com.zalbelia.homedoapp.request.pay;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：结算：记录下单的商品
 */
public class OrderRecordCmd extends BaseHttpCmdJava {

    public OrderRecordCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().recordOrder(getBody());
    }
}
