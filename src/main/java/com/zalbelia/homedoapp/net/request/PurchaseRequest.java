/*
 * Fetches a PurchaseBean through PurchaseCmd with an empty parameter set. It passes the body, or
 * the failure message and code, to the inherited listener. Each request() call builds and executes
 * a new command, and the instance holds only its context.
 */
package com.zalbelia.homedoapp.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.PurchaseBean;
import com.zalbelia.homedoapp.net.http.PurchaseCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class PurchaseRequest extends BaseHttpRequest<PurchaseBean> {

    private Context mContext;

    public PurchaseRequest(Context context) {
        this.mContext = context;
    }

    private RequestParams getParams() {
        // No parameters are added, so the request carries nothing from the caller.
        RequestParams params = new RequestParams();
        return params;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand httpCommand = new PurchaseCmd(mContext, getParams());
        // Both callbacks are skipped when mListener is null; on success the listener gets the
        // PurchaseBean body unchanged.
        httpCommand.setCallback(new NewBaseCallback<PurchaseBean>() {
            @Override
            public void onFailed(String errmsg, int errcode) {
                if (mListener != null) {
                    mListener.onFailed(errmsg, errcode);
                }
            }

            @Override
            public void onSuccess(Response<PurchaseBean> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    public void request() {
        newHttpCommand().execute();
    }

}
