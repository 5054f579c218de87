/*
 * Asks the server for the status of an order. request stores the order id, and newHttpCommand
 * sends it as the orderIds parameter of a GetOrderStatusCmd whose callback receives the raw
 * response text. On success the text is parsed with Gson into GetOrderStatusResult, and its isOK
 * flag decides whether the result's message reaches the listener's onSuccess or onFailed.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.bean.member.GetOrderStatusResult;
import com.zalbelia.homedoapp.net.http.member.GetOrderStatusCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.StringCallback;

import retrofit2.Response;

public class GetOrderStatusRequest extends BaseHttpRequest<String> {

    private Context context;
    private String orderId;

    public GetOrderStatusRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams() {
        RequestParams requestParams = new RequestParams();
        // The single stored id is sent under the key orderIds.
        requestParams.putParams("orderIds", orderId);
        return requestParams;
    }

    private HttpCommand newHttpCommand() {
        RequestParams params = getParams();
        HttpCommand cmd = new GetOrderStatusCmd(context, params);
        cmd.setCallback(new StringCallback<String>() {
            @Override
            public void onFailed(String message, int code) {
                if (mListener != null) {
                    mListener.onFailed(message, code);
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (mListener != null) {
                    // Parsing happens only when a listener exists, since the parsed result has no
                    // other consumer.
                    GetOrderStatusResult result = new Gson().fromJson(response.body(), GetOrderStatusResult.class);
                    if (result.isIsOK()) {
                        mListener.onSuccess(result.getMessage());
                    } else {
                        // A refusal reported in the body is passed on as a failure, carrying the
                        // HTTP status code of a response that otherwise arrived normally.
                        mListener.onFailed(result.getMessage(), response.code());
                    }
                }
            }
        });
        return cmd;
    }

    public void request(String orderId) {
        // The id is stored before the command is built because getParams reads the field.
        this.orderId = orderId;
        newHttpCommand().execute();
    }


}
