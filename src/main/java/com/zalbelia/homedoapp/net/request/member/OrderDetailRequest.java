/*
 * Loads one order's details. requestOrderDetail builds query parameters with putParams, creates a
 * GetOrderDetailCmd with a callback and executes it. On success, OrderDetailModelBinding, which
 * takes no context, converts the GetOrderDetailsResult body into the UserOrderData given to
 * mListener. Failures pass the message and code through.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.GetOrderDetailsResult;
import com.zalbelia.homedoapp.bean.member.UserOrderData;
import com.zalbelia.homedoapp.net.databinding.member.OrderDetailModelBinding;
import com.zalbelia.homedoapp.net.http.member.GetOrderDetailCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 订单详情
 */
public class OrderDetailRequest extends BaseHttpRequest<UserOrderData> {
    private Context mContext;

    public OrderDetailRequest(Context context){
        mContext=context;
    }

    /**
     * Alongside orderId, the paging values are fixed at page 1 with a page size of 5, so every
     * call asks for the same first page.
     */
    private RequestParams getParams(String orderId,String belongAccount){
        RequestParams params=new RequestParams();
        params.putParams("orderId",orderId);
        params.putParams("pageNum",1);
        params.putParams("pageSize",5);
        return params;
    }

    private HttpCommand newHttpCommand(String orderId,String belongAccount){
        HttpCommand command=new GetOrderDetailCmd(mContext,getParams(orderId,belongAccount));
        NewBaseCallback<GetOrderDetailsResult> callback=new NewBaseCallback<GetOrderDetailsResult>() {
            @Override
            public void onSuccess(Response<GetOrderDetailsResult> response) {
                if (mListener!=null){
                    // The binding runs only when a listener is set, and it receives the body
                    // exactly as Retrofit returned it.
                    mListener.onSuccess(new OrderDetailModelBinding(response.body()).getUiData());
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
    public void requestOrderDetail(String orderId,String belongAccount){
        // The arguments reach getParams through newHttpCommand unchanged on each call.
        newHttpCommand(orderId,belongAccount).execute();
    }
}
