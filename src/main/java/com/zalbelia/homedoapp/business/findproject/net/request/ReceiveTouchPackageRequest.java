/*
 * Asks the server to issue a touch-triggered package for a voucher and passes the
 * ReceiveTouchPackageBean body to the inherited listener. requestTouchPackage builds params from
 * its arguments, wraps them in a new ReceiveTouchPackageCmd with a callback that forwards failure
 * and success, and executes it.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.ReceiveTouchPackageBean;
import com.zalbelia.homedoapp.business.findproject.net.http.ReceiveTouchPackageCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 触发获取红包
 */

public class ReceiveTouchPackageRequest extends BaseHttpRequest<ReceiveTouchPackageBean> {
    private Context context;

    public ReceiveTouchPackageRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(String type, String voucherId) {
        RequestParams requestParams = new RequestParams();
        // Only one entry is written: voucherId goes under the key voucher, not voucherId; for
        // example, voucherId "v7" is sent as voucher=v7.
        requestParams.putJson("voucher", voucherId);
        return requestParams;
    }

    private HttpCommand newHttpCommand(String type, String voucherId) {
        HttpCommand httpCommand = new ReceiveTouchPackageCmd(context, getParams(type, voucherId));
        httpCommand.setCallback(new NewBaseCallback<ReceiveTouchPackageBean>() {
            @Override
            public void onFailed(String message, int code) {
                if (mListener != null) {
                    // Guarded because no listener need be registered; with none, the failure is
                    // dropped.
                    mListener.onFailed(message, code);
                }
            }

            @Override
            public void onSuccess(Response<ReceiveTouchPackageBean> response) {
                if (mListener != null) {
                    // The body is forwarded as returned, with no null check.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    public void requestTouchPackage(String type, String voucherId) {
        newHttpCommand(type, voucherId).execute();
    }
}
