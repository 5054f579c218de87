/*
 * Submits an order work item for acceptance, sending its ID with the logged-in account as
 * sellerId. It forwards the StringResult or the failure to the inherited listener.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findproject.net.http.AcceptanceSubmitCmd;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class AcceptanceSubmitRequest extends BaseHttpRequest<StringResult> {

    private Context context;

    public AcceptanceSubmitRequest(Context context) {

        this.context = context;
    }


    private RequestParams getParams(String orderWorkId) {
        RequestParams params = new RequestParams();
        params.putJson("orderWorkId",orderWorkId);
        // The seller ID is read from UserInfoConfig each time params are built, so it reflects the
        // account signed in when request is called, not when this object was created.
        params.putJson("sellerId",UserInfoConfig.getInstance(context).getAccountId());
        return params;
    }


    private HttpCommand newHttpCommand(String orderWorkId) {
        // Each call makes a new command, so one instance can be reused for several order IDs.
        HttpCommand httpCmd = new AcceptanceSubmitCmd(context, getParams(orderWorkId));
        httpCmd.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onSuccess(Response<StringResult> response) {
                if (mListener != null) {
                    // The body is forwarded as received; with no listener set, the outcome is
                    // dropped.
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String message, int type) {
                if (mListener != null) {
                    mListener.onFailed(message, type);
                }
            }

        });


        return httpCmd;
    }

    public void request(String orderWorkId) {

        newHttpCommand(orderWorkId).execute();

    }


}
