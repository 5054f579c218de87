/*
 * Request command for the removeAnswer endpoint. It sends the child parameters of its
 * RequestParams rather than a request body.
 */
package com.zalbelia.homedoapp.business.industryknowledge.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class RemoveAnswerCmd extends BaseHttpCmdJava {

    public RemoveAnswerCmd(Context context, RequestParams params) {
        super(context, params);
    }

    /**
     * Only builds the Call; this class does not send it.
     */
    @Override
    protected Call<?> getCall() {
        return getApiService().removeAnswer(getParams().getChildParams());
    }
}
