/*
 * Builds the complaint order list call, sending the params through getBody().
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：投诉订单列表请求类
 */
public class ComplaintOrderListCmd extends BaseHttpCmdJava {

    public ComplaintOrderListCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Body form, unlike the commands that pass child params; the Call is returned unsent.
        return getApiService().getComplaintOrderList(getBody());
    }
}
