/*
 * Confirms receipt of one order through OrderSureCmd. getParams wraps the id in a
 * SureOrderAfterBean holding a one-element list and serializes the whole bean as the JSON body.
 * The callback forwards the OrderSureResult body to the listener unchanged.
 */
package com.zalbelia.homedoapp.request.order.confirm;

import android.content.Context;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.bean.member.OrderSureResult;
import com.zalbelia.homedoapp.bean.member.SureOrderAfterBean;
import com.zalbelia.homedoapp.net.http.member.OrderSureCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.Collections;

import retrofit2.Response;

/**
 * 确认收货
 */
public class SureOrderRequest extends BaseHttpRequest<Object> {

    private Context mContext;

    public SureOrderRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String orderId) {
        SureOrderAfterBean param = new SureOrderAfterBean();
        // The id must parse as an int. Null or non-numeric text makes Integer.valueOf throw
        // NumberFormatException inside request, before any command exists. For example, "123"
        // becomes the list [123].
        param.setOrderIds(Collections.singletonList(Integer.valueOf(orderId)));
        RequestParams params = new RequestParams();
        // setJsonString supplies the body as one JSON text instead of separate putJson entries.
        params.setJsonString(new Gson().toJson(param));
        return params;
    }

    private HttpCommand newHttpCommand(String orderId) {
        HttpCommand command = new OrderSureCmd(mContext, getParams(orderId));
        command.setCallback(new NewBaseCallback<OrderSureResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<OrderSureResult> response) {
                if (mListener != null) {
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
