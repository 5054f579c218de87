/*
 * Cancels an order by sending orderId and the reason as JSON fields of an OrderCancelCmd.
 * requestOrderCancel builds the parameters, the command and its callback, then executes it.
 * Success ignores the OrderCancelResult body and calls mListener with null; failure passes the
 * message and code through.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.OrderCancelResult;
import com.zalbelia.homedoapp.net.http.member.OrderCancelCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class OrderCancelRequest extends BaseHttpRequest<Object> {
    private Context mContext;

    public OrderCancelRequest(Context context) {
        mContext=context;
    }

    private RequestParams getParams(String orderId,String reason){
        // Parameters go in through putJson, and the reason argument is sent under the remark key,
        // so a reason of "late" arrives as remark "late".
        RequestParams params=new RequestParams();
        params.putJson("orderId",orderId);
        params.putJson("remark",reason);
        return params;
    }

    /**
     * 创建命令
     * @return
     */
    private HttpCommand newHttpCommand(String orderId,String reason){
        RequestParams params=getParams(orderId,reason);
        HttpCommand command=new OrderCancelCmd(mContext,params);
        NewBaseCallback<OrderCancelResult> callback=new NewBaseCallback<OrderCancelResult>() {
            @Override
            public void onSuccess(Response<OrderCancelResult> response) {
                if (mListener!=null){
                    // The generic type is Object and the value is always null; only the fact that
                    // onSuccess fired carries meaning.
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
        // Each call builds its own command, so cancelling two orders sends two independent
        // requests.
        newHttpCommand(orderId,reason).execute();
    }
}
