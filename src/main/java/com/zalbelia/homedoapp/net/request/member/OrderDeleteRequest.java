/*
 * Deletes an order. requestOrderDelete puts orderId and type into JSON parameters for an
 * OrderDeleteCmd, attaches a callback and executes it. Although the class is typed for
 * AgainBuyData, success always hands mListener null and ignores the OrderDeleteResult body.
 * Failure forwards the message and code.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.AgainBuyData;
import com.zalbelia.homedoapp.bean.member.OrderDeleteResult;
import com.zalbelia.homedoapp.net.http.member.OrderDeleteCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 删除订单
 */
public class OrderDeleteRequest extends BaseHttpRequest<AgainBuyData> {
    private Context mContext;

    public OrderDeleteRequest(Context context) {
        mContext=context;
    }

    private RequestParams getParams(String orderId,String type){
        // Both values are passed to putJson as received; type is forwarded without any check of
        // its value here.
        RequestParams params=new RequestParams();
        params.putJson("orderId",orderId);
        params.putJson("type",type);
        return params;
    }

    private HttpCommand newHttpCommand(String orderId,String type){
        HttpCommand command=new OrderDeleteCmd(mContext,getParams(orderId,type));
        NewBaseCallback<OrderDeleteResult> callback=new NewBaseCallback<OrderDeleteResult>() {
            @Override
            public void onSuccess(Response<OrderDeleteResult> response) {
                if (mListener!=null){
                    // Listeners must not dereference the value; it is null on every success.
                    mListener.onSuccess(null);
                }
            }

            @Override
            public void onFailed(String message,int code) {
                if (mListener!=null){
                    mListener.onFailed(message,code);

                }
            }
        };
        command.setCallback(callback);
        return command;
    }

    /**
     * 发送请求
     */
    public void requestOrderDelete(String orderId,String type){
        // The command is rebuilt on each call from the current arguments.
        newHttpCommand(orderId,type).execute();
    }
}
