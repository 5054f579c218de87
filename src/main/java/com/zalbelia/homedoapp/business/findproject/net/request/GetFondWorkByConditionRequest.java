/*
 * Requests a GetFondWorkByConditionResult and forwards it to the listener inherited from
 * BaseHttpRequest. request() creates a new GetFondWorkByConditionCmd from newHttpCommand(), gives
 * it a callback that passes failures and successes on, and runs it. No condition values are added
 * to the parameters, so every call sends the same empty request.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.GetFondWorkByConditionResult;
import com.zalbelia.homedoapp.business.findproject.net.http.GetFondWorkByConditionCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class GetFondWorkByConditionRequest extends BaseHttpRequest<GetFondWorkByConditionResult> {

    private Context context;

    public GetFondWorkByConditionRequest(Context context) {
        this.context = context;
    }

    /**
     * No keys are put, so the server receives an empty parameter set on each call.
     */
    private RequestParams getParams() {
        RequestParams params = new RequestParams();
        return params;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand httpCommand = new GetFondWorkByConditionCmd(context, getParams());
        // Failure messages and codes pass through unchanged; a null mListener means nothing is
        // notified.
        httpCommand.setCallback(new NewBaseCallback<GetFondWorkByConditionResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<GetFondWorkByConditionResult> response) {
                if (mListener != null) {
                    // Only response.body() reaches the listener.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    public void request() {
        HttpCommand httpCommand = newHttpCommand();
        httpCommand.execute();
    }
}
