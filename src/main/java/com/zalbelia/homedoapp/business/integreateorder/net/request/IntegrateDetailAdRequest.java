/*
 * Fetches the banner data for the integrated order detail screen and hands it to the inherited
 * mListener. requestList builds an empty parameter set, wraps it in an IntegrateDetailAdCmd and
 * attaches a callback. It then executes the command, and the callback forwards the
 * IntegrateDetailAdBean body or the error code.
 */
package com.zalbelia.homedoapp.business.integreateorder.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.integreateorder.bean.IntegrateDetailAdBean;
import com.zalbelia.homedoapp.business.integreateorder.net.http.IntegrateDetailAdCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 集成订单详情banner请求
 */

public class IntegrateDetailAdRequest extends BaseHttpRequest<IntegrateDetailAdBean> {
    private Context mContext;

    public IntegrateDetailAdRequest(Context context) {
        mContext = context;
    }

    /**
     * The endpoint takes no inputs, so the parameters are always empty.
     */
    private RequestParams getParams() {

        return new RequestParams();
    }

    private HttpCommand newHttpCommand() {
        HttpCommand cmd = new IntegrateDetailAdCmd(mContext, getParams());
        cmd.setCallback(new NewBaseCallback<IntegrateDetailAdBean>() {
            // Passes the parsed body on unchanged; nothing is sent when no listener is registered.
            @Override
            public void onSuccess(Response<IntegrateDetailAdBean> response) {
                if (mListener != null)
                    mListener.onSuccess(response.body());

            }

            @Override
            public void onFailed(String error, int code) {
                if (mListener != null)
                    mListener.onFailed(error, code);
            }
        });
        return cmd;
    }

    /**
     * Each call sends a new request; results arrive only through mListener.
     */
    public void requestList() {
        newHttpCommand().execute();
    }
}
