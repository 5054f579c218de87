/*
 * Checks a user's red-package status for one product through GetUserRedpakageStatusCmd and passes
 * the UserRedpackageStatusBean to the listener inherited from BaseHttpRequest.
 * requestUserRedPakageStatus() sends both ids through newHttpCommand() to getParams(), attaches a
 * forwarding callback, and executes the command. A new command is built on each call.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.UserRedpackageStatusBean;
import com.zalbelia.homedoapp.business.findproject.net.http.GetUserRedpakageStatusCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class GetUserRedpakageStatusRequest extends BaseHttpRequest<UserRedpackageStatusBean> {

    private Context context;

    public GetUserRedpakageStatusRequest(Context context) {
        this.context = context;
    }

    /**
     * The keys are "redPackageId" and "productId". Both values are passed as Strings, with no
     * parsing, so a value such as "42" is sent unchanged.
     */
    private RequestParams getParams(String redpackageId,String productId) {
        RequestParams params = new RequestParams();
        params.putParams("redPackageId", redpackageId);
        params.putParams("productId", productId);
        return params;
    }

    private HttpCommand newHttpCommand(String redpackageId,String productId) {
        HttpCommand httpCommand = new GetUserRedpakageStatusCmd(context, getParams(redpackageId,productId));
        // If mListener is null, the outcome is dropped.
        httpCommand.setCallback(new NewBaseCallback<UserRedpackageStatusBean>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<UserRedpackageStatusBean> response) {
                if (mListener != null) {
                    // Only the body is forwarded.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    public void requestUserRedPakageStatus(String redpackageId,String productId) {
        HttpCommand httpCommand = newHttpCommand(redpackageId,productId);
        httpCommand.execute();
    }
}
