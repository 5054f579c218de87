/*
 * Fetches one page of orders with a given status and passes the parsed WyOrdersBean to the
 * inherited mListener. request packs page, size and status into the JSON body and wraps it in a
 * WyOrdersCmd. That command's callback forwards the failure message and code, or the response
 * body, and the command is then executed.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.WyOrdersBean;
import com.zalbelia.homedoapp.business.findproject.net.http.WyOrdersCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 获取订单列表
 */
public class WyOrdersRequest extends BaseHttpRequest<WyOrdersBean> {
    private Context context;

    public WyOrdersRequest(Context context) {
        this.context = context;
    }

    /**
     * orderStatus is sent as given, with no mapping or check here.
     */
    private RequestParams getParams(int page, int size, String orderStatus) {
        RequestParams params = new RequestParams();
        params.putJson("page", page);
        params.putJson("size", size);
        params.putJson("orderStatus", orderStatus);
        return params;
    }

    private HttpCommand newHttpCommand(int page, int size, String orderStatus) {
        HttpCommand<WyOrdersBean> mHttpCommand = new WyOrdersCmd(context, getParams(page, size, orderStatus));
        mHttpCommand.setCallback(new NewBaseCallback<WyOrdersBean>() {
            @Override
            public void onFailed(String error, int code) {
                if (mListener != null) mListener.onFailed(error, code);
            }

            @Override
            public void onSuccess(Response<WyOrdersBean> response) {
                // response.body() is forwarded as it is, so the listener may receive null when the
                // Response carries no parsed body.
                if (mListener != null) mListener.onSuccess(response.body());
            }
        });
        return mHttpCommand;
    }

    public void request(int page, int size, String orderStatus) {
        newHttpCommand(page, size, orderStatus).execute();
    }
}
