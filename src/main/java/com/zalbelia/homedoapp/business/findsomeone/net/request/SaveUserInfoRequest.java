/*
 * Sends a save-user-info call through SaveUserInfoCmd and hands the StringResult body to the
 * listener inherited from BaseHttpRequest. request() builds a fresh command and callback on each
 * call, so one instance can be reused, and the callback reads mListener when it fires, not when
 * request() runs.
 */
package com.zalbelia.homedoapp.business.findsomeone.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findsomeone.net.http.SaveUserInfoCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class SaveUserInfoRequest extends BaseHttpRequest<StringResult> {

    private Context context;


    public SaveUserInfoRequest(Context context) {
        this.context = context;
    }

    private HttpCommand getHttpCommand() {
        RequestParams params = getParams();
        HttpCommand httpCommand = new SaveUserInfoCmd(context, params);
        // Each outcome is forwarded only when a listener is set. Without the null checks, a
        // request started with no listener would throw inside the callback.
        httpCommand.setCallback(new NewBaseCallback<StringResult>() {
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
        return httpCommand;
    }

    private RequestParams getParams() {

        // Returned with no keys added, so the command receives an empty parameter set.
        RequestParams requestParams = new RequestParams();

        return requestParams;
    }

    public void request() {
        getHttpCommand().execute();
    }


}
