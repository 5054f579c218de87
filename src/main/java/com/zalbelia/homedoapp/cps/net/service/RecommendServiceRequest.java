/*
 * Loads one page of recommended service providers. pageNo and pageSize go into RequestParams, and
 * an anonymous CpsHttpCmd sends them to getRecommendServices. RecommendServiceData is the type
 * argument.
 */
package com.zalbelia.homedoapp.cps.net.service;

import android.content.Context;

import com.zalbelia.homedoapp.cps.home_page.bean.RecommendServiceData;
import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 推荐服务方列表
 */
public class RecommendServiceRequest extends CpsRequest<RecommendServiceData> {

    public RecommendServiceRequest(Context context) {
        super(context);
    }

    /**
     * 加载一页推荐服务方
     */
    public void load(int pageNo, String pageSize) {
        RequestParams params = new RequestParams();
        // pageNo is put in as an int while pageSize is a string; each keeps the type the caller
        // passed in.
        params.putParams("pageNo", pageNo);
        params.putParams("pageSize", pageSize);
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                return getCpsApiService().getRecommendServices(getJsonBody());
            }
        });
    }
}
