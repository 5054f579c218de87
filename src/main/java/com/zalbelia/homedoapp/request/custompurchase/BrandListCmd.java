/*
 * Command for the custom-purchase brand list. getCall passes the base class's getBody result to
 * GetAllCustomBrandList, and BrandListRequest supplies the params and the callback.
 */
package com.zalbelia.homedoapp.request.custompurchase;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：采购定制：定制的品牌
 */
public class BrandListCmd extends BaseHttpCmdJava {

    public BrandListCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().GetAllCustomBrandList(getBody());
    }
}
