/*
 * Fetches the return details for one order and hands the response body to the listener that
 * BaseHttpRequest provides. request puts the order id into RequestParams, wraps them in an
 * AboutReturnDetailCmd with a callback that forwards to the listener, and executes it. Each call
 * builds a new command, so calls share nothing except the stored context.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.AboutReturnDetailResult;
import com.zalbelia.homedoapp.net.http.member.AboutReturnDetailCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class AboutReturnDetailRequest extends BaseHttpRequest<AboutReturnDetailResult> {
    private Context context;
    public AboutReturnDetailRequest(Context context) {
        this.context = context;
    }
    /**
     * The order id is sent under the key orderId. It is not checked here, so a null or empty value
     * goes straight to putParams.
     */
    private RequestParams getParams(String orderId){
        RequestParams params = new RequestParams();
        params.putParams("orderId", orderId);
        return params;
    }
    private HttpCommand newHttpCommand(String orderId) {
        HttpCommand command = new AboutReturnDetailCmd(context, getParams(orderId));
        // Both callbacks do nothing when no listener is set, so a result that arrives without a
        // listener is dropped.
        command.setCallback(new NewBaseCallback<AboutReturnDetailResult>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(errorMsg,errorCode);
                }
            }

            @Override
            public void onSuccess(Response<AboutReturnDetailResult> response) {
                if (mListener != null) {
                    // The body is forwarded as it is, and it may be null.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void request(String orderId) {
        newHttpCommand(orderId).execute();
    }
}
