/*
 * Loads the details of one order by id and passes the parsed WyOrderDetailBean to the inherited
 * mListener. request builds the params and wraps them in a WyOrderDetailCmd whose callback
 * forwards the failure or the body. It then executes the command.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.WyOrderDetailBean;
import com.zalbelia.homedoapp.business.findproject.net.http.WyOrderDetailCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 订单详情
 */
public class WyOrderDetailRequest extends BaseHttpRequest<WyOrderDetailBean> {
    private Context context;

    public WyOrderDetailRequest(Context context) {
        this.context = context;
    }


    /**
     * The id is added with putParams, not with putJson, the call the other requests here use for
     * their body fields.
     */
    private RequestParams getParams(long id) {
        RequestParams params = new RequestParams();
        params.putParams("wyOrderId", id);
        return params;
    }

    private HttpCommand newHttpCommand(long id) {
        HttpCommand<WyOrderDetailBean> mHttpCommand = new WyOrderDetailCmd(context, getParams(id));
        mHttpCommand.setCallback(new NewBaseCallback<WyOrderDetailBean>() {
            @Override
            public void onFailed(String error, int code) {
                // With no listener set, failures and results are dropped without notice.
                if (mListener != null) mListener.onFailed(error, code);
            }

            @Override
            public void onSuccess(Response<WyOrderDetailBean> response) {
                if (mListener != null) mListener.onSuccess(response.body());
            }
        });
        return mHttpCommand;
    }

    public void request(long id) {
        newHttpCommand(id).execute();
    }
}
