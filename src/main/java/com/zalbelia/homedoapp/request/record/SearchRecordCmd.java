/*
 * Binds the search-word record to recordSearch on the API service with getBody();
 * PayRecordRequest.recordSearch supplies the keyword and isNeicai params and the callback.
 */
package com.zalbelia.homedoapp.request.record;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：记录搜索词
 */
public class SearchRecordCmd extends BaseHttpCmdJava {

    public SearchRecordCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().recordSearch(getBody());
    }
}
