/*
 * Sends a request with an empty parameter set through SendCmd and passes the outcome to the
 * listener inherited from BaseHttpRequest. send() builds a fresh command on each call, so repeated
 * calls issue independent requests with their own callbacks.
 */
package com.zalbelia.homedoapp.net.request.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.net.http.user.login.SendCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class SendRequest extends BaseHttpRequest<StringResult> {

    private Context context;
    public SendRequest(Context context) {
        this.context = context;
    }

    /**
     * No fields are added, so SendCmd always receives an empty RequestParams.
     */
    private RequestParams getParams(){
        RequestParams params = new RequestParams();
        return params;
    }

    private HttpCommand newHttpCommand(){
        RequestParams params = getParams();
        HttpCommand command = new SendCmd(context,params);
        command.setCallback(new NewBaseCallback<StringResult>() {

            @Override
            public void onFailed(String msg, int code) {
                // When no listener is registered, both outcomes are dropped with no other effect.
                if (mListener != null){
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<StringResult> response) {
                if (mListener != null){
                    // The listener gets the StringResult body taken out of the Retrofit Response,
                    // not the Response itself.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void send(){
        newHttpCommand().execute();
    }

}
