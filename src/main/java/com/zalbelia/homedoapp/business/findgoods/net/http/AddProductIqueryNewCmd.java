/*
 * Request command that submits product feedback. Instead of a parameter map, it sends the body
 * built by getBody(), so callers fill RequestParams with the keys below before the call is
 * created.
 */
package com.zalbelia.homedoapp.business.findgoods.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 提交意见反馈
 */
public class AddProductIqueryNewCmd extends BaseHttpCmdJava {

    public static final String K_QUESTION = "complaintsQuestion";
    public static final String K_TYPE = "complaintsType";
    /**
     * pid carries the product id, while the key named goodsId carries the SKU id.
     */
    public static final String K_GOODS_ID = "pid";
    public static final String K_SKU_ID = "goodsId";

    public AddProductIqueryNewCmd(Context ct, RequestParams params) {
        super(ct, params);
    }

    @Override
    public Call<?> getCall() {
        return getApiService().AddProductIquery(getBody());
    }
}
