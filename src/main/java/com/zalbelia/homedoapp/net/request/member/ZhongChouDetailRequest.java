/*
 * Requests the details of one order and delivers them to the listener as UserOrderData.
 * requestOrderDetail passes the order id through getParams into a GetZhongChouDetailCmd. Its
 * callback converts a GetZhongChouDetailResult body with ZhongChouDetailModelBinding on success
 * and forwards the message and code on failure, each only when mListener is set.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.GetZhongChouDetailResult;
import com.zalbelia.homedoapp.bean.member.UserOrderData;
import com.zalbelia.homedoapp.net.databinding.member.ZhongChouDetailModelBinding;
import com.zalbelia.homedoapp.net.http.member.GetZhongChouDetailCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.BaseCallback;

import retrofit2.Response;

/**
 * 众筹详情请求类
 *
 */
public class ZhongChouDetailRequest extends BaseHttpRequest<UserOrderData> {
    private Context mContext;

    public ZhongChouDetailRequest(Context context) {
        mContext = context;
    }

    /**
     * The order id travels under the single key "o"; no other parameter is sent.
     */
    private RequestParams getParams(String orderUid) {
        //构造一个请求参数对象
        RequestParams request = new RequestParams();
        request.putParams("o", orderUid);

        return request;
    }

    private HttpCommand newHttpCommand(String orderUid) {
        HttpCommand command = new GetZhongChouDetailCmd(mContext, this.getParams(orderUid));
        command.setCallback(new BaseCallback<GetZhongChouDetailResult>() {

            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null)
                    mListener.onFailed(msg, code);
            }

            @Override
            public void onSuccess(Response<GetZhongChouDetailResult> response) {
                // This callback is generic in the result type, unlike the NewBaseCallback ones in
                // the member requests, so the body needs no cast.
                if (mListener != null)
                    mListener.onSuccess(new ZhongChouDetailModelBinding(response.body()).getUiData());
            }
        });
        return command;
    }

    /**
     * 请求众筹订单详情
     */
    public void requestOrderDetail(String orderUid) {
        HttpCommand command = this.newHttpCommand(orderUid);
        command.execute();
    }
}
