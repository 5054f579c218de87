/*
 * Returns the Retrofit Call for getSelectedTotalAmount with getBody() as its argument, so the
 * caller's params reach the request only through that body.
 */
package com.zalbelia.homedoapp.net.http.shoppingcart;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：根据选中的productId数组获取总金额
 */
public class SelectedTotalAmountCmd extends BaseHttpCmdJava {

    public SelectedTotalAmountCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getSelectedTotalAmount(getBody());
    }
}
