/*
 * Loads one order's detail, sending the order id under K_ORDER_ID plus K_PAGE_NUM and K_PAGE_SIZE,
 * all in the child parameter map, to getOrderDetail.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class GetOrderDetailCmd extends BaseHttpCmdJava {
    public static final String K_ORDER_ID = "orderId";
    public static final String K_PAGE_NUM = "pageNum";
    public static final String K_PAGE_SIZE = "pageSize";

    public GetOrderDetailCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Call<?> getCall() {
        return getApiService().getOrderDetail(getParams().getChildParams());
    }
}
