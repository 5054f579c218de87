/*
 * Submits a balance payment with the user's payment password. pay puts order id, balance, password
 * and pay way into JSON params and executes a PaySubmitCmd. On success, the PaySubmitResult is
 * rebuilt as a PayResult through a Gson JsonObject, which maps respCode and respDesc onto code and
 * message.
 */
package com.zalbelia.homedoapp.request.pay;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalbelia.homedoapp.bean.pay.PaySubmitResult;
import com.zalbelia.homedoapp.net.http.pay.PaySubmitCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.shoppingcart_page.bean.PayResult;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 余额支付：用支付密码提交支付；结果以 PayResult 交给调用方，code 为 "0" 表示支付成功
 */
public class PayRequest extends BaseHttpRequest<PayResult> {

    private Context mContext;

    public PayRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String orderId, String balance, String password, String payWay) {
        RequestParams params = new RequestParams();
        params.putJson("orderId", orderId);
        params.putJson("balance", balance);
        params.putJson("payPassword", password);
        params.putJson("payWay", payWay);
        return params;
    }

    private HttpCommand newHttpCommand(String orderId, String balance, String password, String payWay) {
        HttpCommand command = new PaySubmitCmd(mContext, getParams(orderId, balance, password, payWay));
        command.setCallback(new NewBaseCallback<PaySubmitResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<PaySubmitResult> response) {
                if (mListener != null) {
                    PaySubmitResult body = response.body();
                    // A null body is reported through onFailed with the inherited parse-error
                    // message and code, so the listener never receives a null PayResult.
                    if (body == null) {
                        mListener.onFailed(MSG_PARSE_ERROR, CODE_PARSE_ERROR);
                        return;
                    }
                    JsonObject json = new JsonObject();
                    // When respCode equals SUCCESS_CODE, code becomes "0"; any other respCode is
                    // copied through unchanged, and a null respCode gives a null code.
                    json.addProperty("code", SUCCESS_CODE.equals(body.getRespCode()) ? "0" : body.getRespCode());
                    json.addProperty("message", body.getRespDesc());
                    // Because the object is built through Gson from a JsonObject, PayResult only
                    // needs fields that map to the names "code" and "message".
                    mListener.onSuccess(new Gson().fromJson(json, PayResult.class));
                }
            }
        });
        return command;
    }

    public void pay(String orderId, String balance, String password, String payWay) {
        newHttpCommand(orderId, balance, password, payWay).execute();
    }
}
