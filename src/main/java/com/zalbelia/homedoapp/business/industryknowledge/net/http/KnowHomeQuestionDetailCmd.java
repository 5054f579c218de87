/*
 * Command that sends the request body to one of two API calls, chosen by the type given to the
 * constructor.
 */
package com.zalbelia.homedoapp.business.industryknowledge.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class KnowHomeQuestionDetailCmd extends BaseHttpCmdJava {

    private int type;

    public KnowHomeQuestionDetailCmd(Context ctx, RequestParams params, int type) {
        super(ctx, params);
        this.type = type;
    }

    @Override
    protected Call<?> getCall() {
        // Only 3 picks meAnswerQuestionDetail; any other value, including 0, goes to
        // homeQuestionDetail.
        if (type == 3) {
            return getApiService().meAnswerQuestionDetail(getBody());
        }
        return getApiService().homeQuestionDetail(getBody());
    }
}
