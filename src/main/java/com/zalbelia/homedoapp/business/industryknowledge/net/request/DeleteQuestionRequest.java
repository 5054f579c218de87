/*
 * Sends a questionId through DeleteQuestionCmd and passes the StringResult or the failure on to
 * the inherited mListener. Each request call builds its own command and callback.
 */
package com.zalbelia.homedoapp.business.industryknowledge.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.industryknowledge.net.http.DeleteQuestionCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class DeleteQuestionRequest extends BaseHttpRequest<StringResult> {
    private Context context;

    public DeleteQuestionRequest(Context context) {
        this.context = context;
    }

    /**
     * The id is added with putParams, not putJson; how each is sent depends on RequestParams.
     */
    private RequestParams getParams(long questionId) {
        RequestParams params = new RequestParams();
        params.putParams("questionId", questionId);
        return params;
    }

    private HttpCommand newHttpCommand(long questionId) {
        HttpCommand cmd = new DeleteQuestionCmd(context, getParams(questionId));
        cmd.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                // With no listener set, both outcomes are dropped.
                if (mListener != null) {
                    mListener.onFailed(errorMsg, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<StringResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return cmd;
    }

    /**
     * Runs at once, and no local state changes here; updating any list is left to the listener.
     */
    public void request(long questionId) {
        HttpCommand cmd = newHttpCommand(questionId);
        cmd.execute();
    }
}
