/*
 * Command that sends its parameters as the request body to the API service's
 * GetAllCustomProductList call; GoodsListRequest builds and runs it.
 */
package com.zalbelia.homedoapp.api.goods.purchase;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 按分类获取采购商品列表
 */
public class GoodsListCmd extends BaseHttpCmdJava {

    public GoodsListCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().GetAllCustomProductList(getBody());
    }
}
