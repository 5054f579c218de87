/*
 * Sends one answerId through AnswerAuditListDetailCmd and passes the AddReplyResult or the failure
 * on to the inherited mListener. Each request call builds and runs a new command with its own
 * callback, so calls do not share state beyond the listener.
 */
package com.zalbelia.homedoapp.business.industryknowledge.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.industryknowledge.bean.AddReplyResult;
import com.zalbelia.homedoapp.business.industryknowledge.net.http.AnswerAuditListDetailCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class AnswerAuditListDetailRequest extends BaseHttpRequest<AddReplyResult> {
    private Context context;

    public AnswerAuditListDetailRequest(Context context) {
        this.context = context;
    }

    /**
     * The id is added with putParams rather than putJson; how each is sent depends on
     * RequestParams.
     */
    private RequestParams getParams(long answerId) {
        RequestParams params = new RequestParams();
        params.putParams("answerId", answerId);
        return params;
    }

    private HttpCommand newHttpCommand(long answerId) {
        HttpCommand cmd = new AnswerAuditListDetailCmd(context, getParams(answerId));
        cmd.setCallback(new NewBaseCallback<AddReplyResult>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(errorMsg, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<AddReplyResult> response) {
                // The body is forwarded without a null check.
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return cmd;
    }

    /**
     * Runs at once; there is no duplicate-call guard, so two calls give two callbacks.
     */
    public void request(long answerId) {
        HttpCommand cmd = newHttpCommand(answerId);
        cmd.execute();
    }
}
