/*
 * Loads a PolicyPageResult through PolicyPageCmd without parameters. It forwards the body, or the
 * failure message and code, to the inherited listener. Each request() call builds and executes a
 * new command; the instance keeps nothing besides the context.
 */
package com.zalbelia.homedoapp.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.PolicyPageResult;
import com.zalbelia.homedoapp.net.http.PolicyPageCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class PolicyPageRequest extends BaseHttpRequest<PolicyPageResult> {

    private Context mContext;

    public PolicyPageRequest(Context context) {
        this.mContext = context;
    }

    private RequestParams getParams() {
        // An empty parameter set: no field of this class is sent.
        RequestParams params = new RequestParams();
        return params;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand httpCommand = new PolicyPageCmd(mContext, getParams());
        // Both branches do nothing when no listener is set; on success the listener gets the body
        // unchanged.
        httpCommand.setCallback(new NewBaseCallback<PolicyPageResult>() {
            @Override
            public void onFailed(String errmsg, int errcode) {
                if (mListener != null) {
                    mListener.onFailed(errmsg, errcode);
                }
            }

            @Override
            public void onSuccess(Response<PolicyPageResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    public void request() {
        newHttpCommand().execute();
    }

}
