/*
 * Cancels an order through the order/order/cancel path. requestOrderCancel puts orderId and reason
 * into a string map, lets HttpTransParentUtils.transParentEasyPost turn it into RequestParams, and
 * executes an OrderCancelOldCmd with a callback. The OrderCancelResult body is not read: success
 * only signals mListener with null, and failure forwards the message and code.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.OrderCancelResult;
import com.zalbelia.homedoapp.net.http.member.OrderCancelOldCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.member.HttpTransParentUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * 老版本的
 */
public class OrderCancelOldRequest extends BaseHttpRequest<Object> {
    private Context mContext;

    public OrderCancelOldRequest(Context context) {
        mContext=context;
    }

    private RequestParams getParams(String orderId,String reason){
        // The keys here are orderId and reason, whereas OrderCancelRequest sends the reason as
        // JSON under the remark key.
        Map<String,String> params=new HashMap<String,String>();
        params.put("orderId",orderId);
        params.put("reason",reason);
        RequestParams params1= HttpTransParentUtils.transParentEasyPost(params,"order/order/cancel");
        return params1;
    }

    /**
     * 创建命令
     * @return
     */
    private HttpCommand newHttpCommand(String orderId,String reason){
        HttpCommand command=new OrderCancelOldCmd(mContext,getParams(orderId,reason));
        NewBaseCallback<OrderCancelResult> callback=new NewBaseCallback<OrderCancelResult>() {
            @Override
            public void onSuccess(Response<OrderCancelResult> response) {
                if (mListener!=null){
                    // Listeners receive null, so the callback itself is the success signal and
                    // there is no value to inspect.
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
    public void requestOrderCancel(String orderId,String reason){
        // Both arguments are placed in the map as given; null values are not filtered here.
        newHttpCommand(orderId,reason).execute();
    }
}
