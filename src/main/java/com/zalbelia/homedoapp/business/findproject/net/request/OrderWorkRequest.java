/*
 * Fetches a page of OrderWorkBean results filtered by a work status. request(page, size,
 * workStatus) builds JSON parameters, creates an OrderWorkCmd, executes it and relays the outcome
 * to the inherited mListener. Tracking which page comes next is left to the caller, since every
 * call sends exactly the values it is given.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.OrderWorkBean;
import com.zalbelia.homedoapp.business.findproject.net.http.OrderWorkCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 我创建的Request
 */

public class OrderWorkRequest extends BaseHttpRequest<OrderWorkBean> {
    private Context context;
    public OrderWorkRequest(Context context){
        this.context=context;
    }

    /**
     * All three values go in through putJson unchecked. For example, request(1, 20, null) passes
     * workStatus as null, because this method does not replace missing text.
     */
    private RequestParams getParams(int page,int size,String workStatus){
        RequestParams params = new RequestParams();
        params.putJson("page",page);
        params.putJson("size",size);
        params.putJson("workStatus",workStatus);
        return params;
    }

    private HttpCommand newHttpCommand(int page,int size,String workStatus){
        HttpCommand httpCommand = new OrderWorkCmd(context, getParams(page, size, workStatus));

        // Failure forwards msg and code, and success forwards response.body(); both happen only
        // when mListener is set.
        httpCommand.setCallback(new NewBaseCallback<OrderWorkBean>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<OrderWorkBean> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });

        return httpCommand;

    }

    public void request(int page,int size,String workStatus){
        newHttpCommand(page,size,workStatus).execute();
    }
}
