/*
 * Fetches a ProjectAgreementBean for an order work. request(orderWorkId) places the id into
 * RequestParams, builds an OrderWorkAgreementCmd with a callback that forwards to the inherited
 * mListener, and executes it. No state besides the Context is kept between calls.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.ProjectAgreementBean;
import com.zalbelia.homedoapp.business.findproject.net.http.OrderWorkAgreementCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 智能大脑合同协议接口Request
 */

public class OrderWorkAgreementRequest extends BaseHttpRequest<ProjectAgreementBean> {
    private Context context;

    public OrderWorkAgreementRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(long orderWorkId){
        RequestParams params = new RequestParams();
        // The argument is named orderWorkId, but it is sent under the key "orderId"; for example,
        // request(15) yields orderId=15. Renaming the key changes what the command sends.
        params.putParams("orderId",orderWorkId);
        return params;
    }

    private HttpCommand newHttpCommand(long orderWorkId) {
        HttpCommand httpCommand = new OrderWorkAgreementCmd(context, getParams(orderWorkId));
        // The listener receives msg and code on failure, or response.body() on success; with no
        // listener, the result is dropped.
        httpCommand.setCallback(new NewBaseCallback<ProjectAgreementBean>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<ProjectAgreementBean> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });

        return httpCommand;
    }


    /*
       * 方法描述:业务入口：填入请求参数将部分在baseParams中将直接处理
       *
       * */
    public void request(long orderWorkId) {
        newHttpCommand(orderWorkId).execute();

    }
}
