/*
 * Command for products in the customised categories. getCall passes the base class's getBody
 * result to GetAllCustomProductList, and ProductListRequest supplies the params and the callback.
 */
package com.zalbelia.homedoapp.request.custompurchase;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：采购定制：定制分类下的商品
 */
public class ProductListCmd extends BaseHttpCmdJava {

    public ProductListCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().GetAllCustomProductList(getBody());
    }
}
