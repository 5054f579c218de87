/*
 * Loads an OrderWorkDetailBean for one order work. request(orderWorkId) builds parameters, wraps
 * them in an OrderWorkDetailCmd and executes it. The command's callback passes failure details or
 * the response body to the inherited mListener. Each call creates its own command.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.OrderWorkDetailBean;
import com.zalbelia.homedoapp.business.findproject.net.http.OrderWorkDetailCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 工作详情Request
 */

public class OrderWorkDetailRequest extends BaseHttpRequest<OrderWorkDetailBean> {
    private Context context;
    public OrderWorkDetailRequest(Context context){
        this.context=context;
    }

    private RequestParams getParams(long orderWorkId){
        RequestParams params = new RequestParams();
        // Here the key matches the argument name: request(15) yields orderWorkId=15, added with
        // putParams.
        params.putParams("orderWorkId",orderWorkId);
        return params;
    }

    private HttpCommand newHttpCommand(long orderWorkId){
        HttpCommand httpCommand = new OrderWorkDetailCmd(context, getParams(orderWorkId));

        // Forwarding is skipped when mListener is null; on success only the parsed body is handed
        // on.
        httpCommand.setCallback(new NewBaseCallback<OrderWorkDetailBean>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<OrderWorkDetailBean> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;

    }

    public void request(long orderWorkId){
        newHttpCommand(orderWorkId).execute();
    }


}
