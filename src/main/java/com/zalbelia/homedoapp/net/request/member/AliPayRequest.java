/*
 * Requests a payment string through AliPayCmd and gives the raw response text to the listener.
 * request stores the four order values in fields, and newHttpCommand then reads them through
 * getParams, so the fields must be set before the command is built. A StringCallback delivers the
 * body as a String.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.net.http.member.AliPayCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.StringCallback;

import retrofit2.Response;

public class AliPayRequest extends BaseHttpRequest<String> {

    private Context context;
    private String orderId;
    private String orderCoast;
    private String orderName;
    private String orderDesc;
    public AliPayRequest(Context context) {
        this.context = context;
    }
    /**
     * Reads the fields that request sets. orderName and orderDesc fall back to "" when null, while
     * orderId and orderCoast are sent as given under orderids and Amount.
     */
    private RequestParams getParams(){
        RequestParams params = new RequestParams();
        params.putParams("orderids", orderId);
        params.putParams("Amount", orderCoast);
        params.putParams("OrderSubject", orderName==null?"":orderName);
        params.putParams("OrderBody", orderDesc==null?"":orderDesc);
        return params;
    }
    private HttpCommand newHttpCommand() {
        RequestParams requestParams = getParams();
        HttpCommand command = new AliPayCmd(context, requestParams);

        command.setCallback(new StringCallback<String>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(errorMsg,errorCode);
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    /**
     * Each call overwrites the values from the previous call. getParams reads them before execute
     * is called.
     */
    public void request(String orderId,String orderCoast,String orderName,String orderDesc) {
        this.orderId = orderId;
        this.orderCoast = orderCoast;
        this.orderName = orderName;
        this.orderDesc = orderDesc;
        newHttpCommand().execute();
    }
}
