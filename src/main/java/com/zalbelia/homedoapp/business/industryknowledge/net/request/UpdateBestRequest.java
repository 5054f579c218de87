/*
 * Sends a question id together with an answer id in the request body of an UpdateBestCmd and
 * reports the result to the listener held by the base class. request builds the two-entry
 * parameter set and attaches a callback that forwards the response body on success or the message
 * and code on failure. It then executes the command. No state is kept per call, so the same
 * instance can send several requests.
 */
package com.zalbelia.homedoapp.business.industryknowledge.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.industryknowledge.net.http.UpdateBestCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class UpdateBestRequest extends BaseHttpRequest<StringResult> {

    private Context context;

    public UpdateBestRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(long questionId,long answerId) {
        RequestParams params = new RequestParams();
        // Both parameters are plain longs in the order question then answer; swapped arguments
        // would send each id under the other key.
        params.putJson("questionId", questionId);
        params.putJson("answerId", answerId);
        return params;
    }

    private HttpCommand newHttpCommand(long questionId,long answerId) {
        HttpCommand cmd = new UpdateBestCmd(context, getParams(questionId,answerId));
        cmd.setCallback(new NewBaseCallback<StringResult>() {

            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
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

    public void request(long questionId,long answerId) {
        newHttpCommand(questionId,answerId).execute();
    }
}
