/*
 * Builds the paged refund-order list request through getBody(). It is the only command here that
 * overrides getRetrofit, so its call is built on the Retrofit instance from
 * CommonJavaRetrofitClient.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.retrofit_client.CommonJavaRetrofitClient;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * 退单管理列表
 */
public class RefundListCmd extends BaseHttpCmdJava {
    /**
     * Page number, page size and search text keys.
     */
    public static final String K_PAGE = "pageNum";    //当前页数
    public static final String K_COUNT = "pageSize";        //消息个数
    public static final String K_SEARCH = "searchKey";

    public RefundListCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getAllReturnGoodsList(getBody());
    }

    /**
     * Returning CommonJavaRetrofitClient's instance means getApiService() in getCall may come from
     * a different Retrofit setup than the default; removing this override changes which instance
     * builds the call.
     */
    @Override
    public Retrofit getRetrofit(Context context) {
        return CommonJavaRetrofitClient.getRetrofit(context);
    }

}
