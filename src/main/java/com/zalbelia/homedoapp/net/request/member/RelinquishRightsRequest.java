/*
 * Sends a RelinquishRightsCmd with empty parameters, then passes the RelinquishRightsResult body
 * or the failure to the listener. Each call to request() builds a fresh command and callback.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.RelinquishRightsResult;
import com.zalbelia.homedoapp.net.http.member.RelinquishRightsCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 放弃权益
 */

public class RelinquishRightsRequest extends BaseHttpRequest<RelinquishRightsResult> {
    private Context context;

    public RelinquishRightsRequest(Context context) {
        this.context = context;
    }

    /**
     * The callback has to be attached before the command is returned, because request() executes
     * the command straight away.
     */
    private HttpCommand getHttpCommand() {
        RequestParams params = getParams();
        HttpCommand httpCommand = new RelinquishRightsCmd(context, params);
        httpCommand.setCallback(new NewBaseCallback<RelinquishRightsResult>() {
            @Override
            public void onFailed(String customMessage, int code) {
                if (mListener != null)
                    mListener.onFailed(customMessage, code);
            }

            @Override
            public void onSuccess(Response<RelinquishRightsResult> response) {
                if (mListener != null)
                    mListener.onSuccess(response.body());
            }
        });
        return httpCommand;
    }

    /**
     * The params are empty, so the call carries no input from the caller.
     */
    private RequestParams getParams() {
        return new RequestParams();
    }

    public void request() {
        getHttpCommand().execute();
    }
}
