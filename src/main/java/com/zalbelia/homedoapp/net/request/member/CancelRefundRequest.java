/*
 * Cancels a return-and-refund service identified by its serviceId and reports the outcome to the
 * inherited listener, which is typed as Object. cancelOrderReturn builds a CancelReturnGoodsCmd
 * with the serviceId as its only parameter and executes it. On success the raw NewBaseHttpResult
 * body is forwarded; on failure the message and code are forwarded.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.net.http.member.CancelReturnGoodsCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * @describe 取消退货退款请求类
 */
public class CancelRefundRequest extends BaseHttpRequest<Object> {
    /**
     * Context passed to the command.
     */
    private Context context;

    public CancelRefundRequest(Context context) {
        this.context=context;
    }
    private RequestParams getParams(String serviceId) {
        RequestParams requestParams = new RequestParams();
        // The serviceId is the only field sent.
        requestParams.putParams("serviceId", serviceId);
        return requestParams;
    }

    private HttpCommand newHttpCommand(String serviceId) {
        RequestParams params = getParams(serviceId);
        HttpCommand httpCommand = new CancelReturnGoodsCmd(context, params);
        httpCommand.setCallback(new NewBaseCallback<NewBaseHttpResult>() {

            @Override
            public void onFailed(String msg, int code) {
                // The listener is read when the callback runs rather than when the command was
                // built.
                IRequestListener<Object> listener = CancelRefundRequest.this.mListener;
                if (listener != null) {
                    listener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<NewBaseHttpResult> response) {
                IRequestListener<Object> listener = CancelRefundRequest.this.mListener;
                if (listener != null) {
                    // A listener typed as Object receives the NewBaseHttpResult body without a
                    // cast, so callers must cast it before reading its fields.
                    listener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    public void cancelOrderReturn(String serviceId) {
        // A new command is built per call.
        HttpCommand httpCommand = newHttpCommand( serviceId);
        httpCommand.execute();
    }
}
