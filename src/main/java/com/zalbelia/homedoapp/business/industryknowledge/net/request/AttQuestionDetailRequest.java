/*
 * Sends a questionId through AttQuestionDetailCmd and passes the StringResult or the error on to
 * the inherited mListener. A new command and callback are built on every request call.
 */
package com.zalbelia.homedoapp.business.industryknowledge.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.industryknowledge.net.http.AttQuestionDetailCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class AttQuestionDetailRequest extends BaseHttpRequest<StringResult> {
    private Context context;

    public AttQuestionDetailRequest(Context context) {
        this.context = context;
    }

    /**
     * Unlike DeleteQuestionRequest, the id goes in with putJson.
     */
    private RequestParams getParams(long questionId) {
        RequestParams params = new RequestParams();
        params.putJson("questionId", questionId);
        return params;
    }

    private HttpCommand newHttpCommand(long questionId) {
        HttpCommand cmd = new AttQuestionDetailCmd(context, getParams(questionId));
        cmd.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                // Without a listener, the failure is dropped silently.
                if (mListener != null) {
                    mListener.onFailed(errorMsg, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<StringResult> response) {
                // Whatever body the response holds is forwarded as is, with no null check.
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return cmd;
    }

    /**
     * No check on the id; zero or negative values are sent unchanged.
     */
    public void request(long questionId) {
        HttpCommand cmd = newHttpCommand(questionId);
        cmd.execute();
    }
}
