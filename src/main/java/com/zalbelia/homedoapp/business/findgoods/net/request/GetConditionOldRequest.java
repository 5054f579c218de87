/*
 * Fetches a GetProductPropertyListResult. request() executes a GetConditionOldCmd built with empty
 * params, and the callback forwards either the body on success or the message and code on failure
 * to mListener when one is set.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductPropertyListResult;
import com.zalbelia.homedoapp.business.findgoods.net.http.GetConditionOldCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class GetConditionOldRequest extends BaseHttpRequest<GetProductPropertyListResult> {

    private Context context;

    public GetConditionOldRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams() {
        // The params are empty, so this class adds no parameters to the request.
        RequestParams params = new RequestParams();
        return params;
    }

    private HttpCommand newHttpCommand() {
        GetConditionOldCmd cmd = new GetConditionOldCmd(context, getParams());
        cmd.setCallback(new NewBaseCallback<GetProductPropertyListResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<GetProductPropertyListResult> response) {
                // The raw body is passed through with no binding step.
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return cmd;
    }

    /**
     * Takes no arguments, so every call sends the same request.
     */
    public void request() {
        HttpCommand command = newHttpCommand();
        command.execute();
    }
}
