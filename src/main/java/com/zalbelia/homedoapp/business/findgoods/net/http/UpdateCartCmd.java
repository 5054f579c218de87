/*
 * Sends the inherited request body to updateCart on the API service and declares two list key
 * names, taoCanList and singleList, that go with this command.
 */
package com.zalbelia.homedoapp.business.findgoods.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 全屋定制加入购物车
 */

public class UpdateCartCmd extends BaseHttpCmdJava {

    public static final String K_TAOCAN = "taoCanList";
    public static final String K_SINGLE = "singleList";

    public UpdateCartCmd(Context context, RequestParams requestParams) {
        super(context, requestParams);
    }

    @Override
    public Call<?> getCall() {
        return getApiService().updateCart(getBody());
    }
}
