/*
 * Sends a confirmation that takes only the orderWorkId, as a String, and adds the current
 * account's id as sellerId. request builds the parameters, wraps them in a ConfirmV2Cmd with a
 * callback, and executes it. The callback forwards the StringResult, or the failure message and
 * code, to the listener inherited from BaseHttpRequest.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findproject.net.http.ConfirmV2Cmd;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class ConfirmV2Request extends BaseHttpRequest<StringResult> {

    private Context context;

    public ConfirmV2Request(Context context) {
        this.context = context;
    }

    private RequestParams getParams(String orderWorkId) {
        RequestParams params = new RequestParams();
        params.putJson("orderWorkId", orderWorkId);
        // sellerId is read from UserInfoConfig when request() is called, not when this object is
        // built. So if the account changes between the two, the new account's id is sent.
        params.putJson("sellerId", UserInfoConfig.getInstance(context).getAccountId());

        return params;
    }


    private HttpCommand newHttpCommand(String orderWorkId) {
        ConfirmV2Cmd confirmV2Cmd = new ConfirmV2Cmd(context, getParams(orderWorkId));
        confirmV2Cmd.setCallback(new NewBaseCallback<StringResult>() {

            // The failure handler is declared before the success handler here; that order has no
            // effect on which one is called.
            @Override
            public void onFailed(String msg, int retCode) {
                if (mListener != null) {
                    mListener.onFailed(msg, retCode);
                }
            }

            @Override
            public void onSuccess(Response<StringResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });

        return confirmV2Cmd;

    }

    public void request(String orderWorkId) {
        HttpCommand httpCommand = newHttpCommand(orderWorkId);
        httpCommand.execute();
    }
}
