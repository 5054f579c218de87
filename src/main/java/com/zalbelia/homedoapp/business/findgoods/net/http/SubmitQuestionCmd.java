/*
 * Wraps a single call: the inherited request body goes to submitGoodsQuestion on the API service,
 * with no extra keys, Retrofit choice or parameter handling of its own.
 */
package com.zalbelia.homedoapp.business.findgoods.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 全屋定制提交问卷
 */

public class SubmitQuestionCmd extends BaseHttpCmdJava {


    public SubmitQuestionCmd(Context context, RequestParams requestParams) {
        super(context, requestParams);
    }

    @Override
    public Call<?> getCall() {
        return getApiService().submitGoodsQuestion(getBody());
    }
}
