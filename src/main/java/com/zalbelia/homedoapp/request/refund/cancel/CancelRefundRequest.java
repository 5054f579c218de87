/*
 * Withdraws a refund request identified by serviceId. cancel puts the id into params and runs
 * CancelReturnGoodsCmd. It then forwards either the NewBaseHttpResult body or the failure message
 * and code to the inherited mListener. Each call creates its own command.
 */
package com.zalbelia.homedoapp.request.refund.cancel;

import android.content.Context;

import com.zalbelia.homedoapp.net.http.member.CancelReturnGoodsCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 取消退款申请
 */
public class CancelRefundRequest extends BaseHttpRequest<Object> {

    private Context mContext;

    public CancelRefundRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String serviceId) {
        RequestParams params = new RequestParams();
        // serviceId goes in with putParams rather than putJson; the command decides how such
        // params are sent.
        params.putParams("serviceId", serviceId);
        return params;
    }

    private HttpCommand newHttpCommand(String serviceId) {
        HttpCommand command = new CancelReturnGoodsCmd(mContext, getParams(serviceId));
        command.setCallback(new NewBaseCallback<NewBaseHttpResult>() {
            @Override
            public void onFailed(String msg, int code) {
                // With no listener set, the outcome is discarded.
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<NewBaseHttpResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    /**
     * serviceId is not checked, so an empty or null id is handed on as given.
     */
    public void cancel(String serviceId) {
        newHttpCommand(serviceId).execute();
    }
}
