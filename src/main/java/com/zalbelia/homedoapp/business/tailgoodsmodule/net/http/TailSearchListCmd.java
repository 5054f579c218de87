/*
 * Builds the Retrofit call for a tail-goods search list, picking one of two list endpoints by a
 * type string and sending the shared request body to the one chosen.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.net.http;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class TailSearchListCmd extends BaseHttpCmdJava {

    private String type;

    public TailSearchListCmd(Context context, RequestParams params, String type) {
        super(context, params);
        this.type = type;
    }

    @Override
    protected Call<?> getCall() {
        // TextUtils.equals treats null safely, so only the exact string "1" selects
        // listSourceProduct; null, "2" or any other value falls through to listWantBuy.
        if (TextUtils.equals("1", type)) {
            return getApiService().listSourceProduct(getBody());
        } else {
            return getApiService().listWantBuy(getBody());
        }
    }
}
