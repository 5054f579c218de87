/*
 * Starts an active repayment for an order and passes the server's ActiveRepaymentResult body
 * straight to the listener. requestActiveRepayment builds the parameters with putJson, wraps them
 * in an ActiveRepaymentCmd with a callback that forwards to the listener, and executes it.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.ActiveRepaymentResult;
import com.zalbelia.homedoapp.net.http.member.ActiveRepaymentCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class ActiveRepaymentRequest extends BaseHttpRequest<ActiveRepaymentResult> {
    private Context context;
    public ActiveRepaymentRequest(Context context) {
        this.context = context;
    }
    private RequestParams getParams(String orderId){
        RequestParams params = new RequestParams();
        // Uses putJson rather than putParams; how the two differ when sent is decided by
        // RequestParams.
        params.putJson("orderId", orderId);
        // type is fixed at 2 for every call, and callers have no way to change it through this
        // class.
        params.putJson("type", 2);
        return params;
    }
    private HttpCommand newHttpCommand(String orderId) {
        HttpCommand command = new ActiveRepaymentCmd(context, getParams(orderId));
        command.setCallback(new NewBaseCallback<ActiveRepaymentResult>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(errorMsg,errorCode);
                }
            }
            @Override
            public void onSuccess(Response<ActiveRepaymentResult> response) {
                if (mListener != null) {
                    // A null body is passed on unchanged.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void requestActiveRepayment(String orderId) {
        newHttpCommand(orderId).execute();
    }
}
