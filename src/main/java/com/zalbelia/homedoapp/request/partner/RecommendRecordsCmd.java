/*
 * Binds the recommendation-records endpoint: getCall asks the API service for getRecommendRecords,
 * using the body built from the params given to the constructor.
 */
package com.zalbelia.homedoapp.request.partner;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：城市合伙人：推荐记录列表
 */
public class RecommendRecordsCmd extends BaseHttpCmdJava {

    public RecommendRecordsCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getRecommendRecords(getBody());
    }
}
