/*
 * Fetches the unread list and passes the result to the listener held by the base class. request
 * creates a new UnreadListCmd with the callback attached and executes it at once. Success forwards
 * the response body, and failure forwards the message and code.
 */
package com.zalbelia.homedoapp.business.industryknowledge.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.industryknowledge.bean.UnreadListResult;
import com.zalbelia.homedoapp.business.industryknowledge.net.http.UnreadListCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class UnreadListRequest extends BaseHttpRequest<UnreadListResult> {
    private Context context;
    public UnreadListRequest(Context context) {
        this.context = context;
    }
    private RequestParams getParams() {
        // No parameters are added, so the command always receives an empty set.
        RequestParams params = new RequestParams();
        return params;
    }
    private HttpCommand newHttpCommand() {
        HttpCommand cmd = new UnreadListCmd(context,getParams());
        cmd.setCallback(new NewBaseCallback<UnreadListResult>() {

            @Override
            public void onFailed(String msg,int code) {
                // The listener may be unset, so both callbacks check it; a request fired before a
                // listener is attached completes without any call.
                if(mListener!=null){
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<UnreadListResult> response) {
                if(mListener!=null){
                    mListener.onSuccess(response.body());
                }
            }
        });
        return cmd;
    }
    public void request() {
        newHttpCommand().execute();
    }
}
