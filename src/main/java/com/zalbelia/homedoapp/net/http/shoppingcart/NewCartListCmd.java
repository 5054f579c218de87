/*
 * Supplies a no-argument Call to getJavaCartList(); the params given to the constructor are not
 * read by getCall when this request is built.
 */
package com.zalbelia.homedoapp.net.http.shoppingcart;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：获取购物车列表
 */
public class NewCartListCmd extends BaseHttpCmdJava {

    public NewCartListCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getJavaCartList();
    }
}
