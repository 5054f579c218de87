/*
 * Sends a request to remove one answer, identified by its id, and forwards the outcome to the
 * listener held by the base class. request builds the parameters, wraps them in a RemoveAnswerCmd
 * with a callback, then executes it. Each call creates a fresh command, so one instance can send
 * several requests. Success hands on only the response body, and failure passes the message and
 * code through unchanged.
 */
package com.zalbelia.homedoapp.business.industryknowledge.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.industryknowledge.net.http.RemoveAnswerCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class RemoveAnswerRequest extends BaseHttpRequest<StringResult> {
    private Context context;

    public RemoveAnswerRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(long answerId) {
        RequestParams params = new RequestParams();
        // The id is the only parameter and is added with putParams, whereas the other update
        // requests here use putJson.
        params.putParams("answerId", answerId);
        return params;
    }

    private HttpCommand newHttpCommand(long answerId) {
        HttpCommand cmd = new RemoveAnswerCmd(context,getParams(answerId));
        cmd.setCallback(new NewBaseCallback<StringResult>() {

            @Override
            public void onFailed(String msg,int code) {
                if(mListener!=null){
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<StringResult> response) {
                if(mListener!=null){
                    mListener.onSuccess(response.body());
                }
            }
        });
        return cmd;
    }

    public void request(long answerId) {
        newHttpCommand(answerId).execute();
    }

}
