/*
 * Sends an order id to LateCompensateCmd and delivers the response to the listener as a
 * LateCompensateResult after it has passed through LateCompensateBinding. requestLateCompensate
 * calls newHttpCommand, which calls getParams and attaches the callback, and then executes the
 * command. Failures go to the listener with their text and code unchanged.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.LateCompensateResult;
import com.zalbelia.homedoapp.net.databinding.member.LateCompensateBinding;
import com.zalbelia.homedoapp.net.http.member.LateCompensateCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class LateCompensateRequest extends BaseHttpRequest<LateCompensateResult> {
    private Context context;

    public LateCompensateRequest(Context context) {
        this.context = context;
    }


    private RequestParams getParams(String orderId, String companyName) {
        RequestParams requestParams = new RequestParams();
        // Concatenating with an empty string turns the id into text, and a null id becomes the
        // four-character string "null", not a missing value.
        requestParams.putParams("orderId", orderId + "");
        return requestParams;
    }


    private HttpCommand newHttpCommand(String orderId, String companyName) {
        RequestParams requestParams = getParams(orderId, companyName);
        LateCompensateCmd lateCompensateCmd = new LateCompensateCmd(context, requestParams);
        lateCompensateCmd.setCallback(new NewBaseCallback<LateCompensateResult>() {

            @Override
            public void onFailed(String errorInfo, int code) {
                if (null != mListener) {
                    mListener.onFailed(errorInfo, code);
                }
            }

            @Override
            public void onSuccess(Response<LateCompensateResult> result) {
                if (null != mListener) {
                    // Unlike the other bindings in this package, this one takes only the body and
                    // no context. The listener receives what getUiData returns, not the raw body.
                    LateCompensateBinding lateCompensateBinding = new LateCompensateBinding(result.body());
                    mListener.onSuccess(lateCompensateBinding.getUiData());
                }
            }
        });

        return lateCompensateCmd;
    }

    public void requestLateCompensate(String orderId, String companyName) {
        // A new command is built for each call, so repeated calls never share callback state.
        HttpCommand lateCompensateCmd = newHttpCommand(orderId, companyName);
        lateCompensateCmd.execute();
    }
}
