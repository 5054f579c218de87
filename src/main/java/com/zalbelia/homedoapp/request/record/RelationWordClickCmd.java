/*
 * Binds the related-word click record to recordRelationWordClick on the API service with
 * getBody(); PayRecordRequest.recordRelationWordClick supplies the params and the callback.
 */
package com.zalbelia.homedoapp.request.record;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：记录联想词的点击
 */
public class RelationWordClickCmd extends BaseHttpCmdJava {

    public RelationWordClickCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().recordRelationWordClick(getBody());
    }
}
