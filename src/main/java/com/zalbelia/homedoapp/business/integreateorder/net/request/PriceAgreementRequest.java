/*
 * Fetches agreement data of a given type. requestList(type) adds the type through putParams, hands
 * the parameters to a PriceAgreementCmd and executes it. On success the PriceAgreementBean body
 * goes to the inherited mListener; on failure the message and code do. Either happens only when a
 * listener is set.
 */
package com.zalbelia.homedoapp.business.integreateorder.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.integreateorder.bean.PriceAgreementBean;
import com.zalbelia.homedoapp.business.integreateorder.net.http.PriceAgreementCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class PriceAgreementRequest extends BaseHttpRequest<PriceAgreementBean> {

    private Context mContext;

    public PriceAgreementRequest(Context mContext) {
        this.mContext = mContext;
    }

    private RequestParams getParams(int type) {
        RequestParams params = new RequestParams();
        params.putParams("type",type);
        return params;
    }

    private HttpCommand newHttpCommand(int type) {
        HttpCommand cmd = new PriceAgreementCmd(mContext,getParams(type));
        // Without a listener, results and errors are discarded.
        cmd.setCallback(new NewBaseCallback<PriceAgreementBean>() {

            @Override
            public void onFailed(String message, int code) {
                if (mListener != null) {
                    mListener.onFailed(message,code);
                }
            }

            @Override
            public void onSuccess(Response<PriceAgreementBean> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return cmd;
    }

    /**
     * 获得协议列表
     */
    public void requestList(int type) {
        // Each call builds and runs its own command, so calls with different types do not share
        // parameters or callbacks.
        newHttpCommand(type).execute();
    }
}
