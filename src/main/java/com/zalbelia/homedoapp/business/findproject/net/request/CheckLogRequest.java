/*
 * Fetches the check log result for the string wyOrderWorkId. request builds the parameters, wraps
 * them in a CheckLogCmd with a callback, and executes it. The callback hands the parsed body, or
 * the failure message and code, to the listener inherited from BaseHttpRequest.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.CheckLogBean;
import com.zalbelia.homedoapp.business.findproject.net.http.CheckLogCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class CheckLogRequest extends BaseHttpRequest<CheckLogBean> {

    private Context context;

    public CheckLogRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(String wyOrderWorkId) {
        RequestParams params = new RequestParams();
        params.putParams("wyOrderWorkId", wyOrderWorkId);

        return params;
    }


    /**
     * Sends the same single wyOrderWorkId parameter as CheckLogDetailRequest but through
     * CheckLogCmd, so only the command type decides which result comes back.
     */
    private HttpCommand newHttpCommand(String wyOrderWorkId) {
        CheckLogCmd checkLogCmd = new CheckLogCmd(context, getParams(wyOrderWorkId));
        checkLogCmd.setCallback(new NewBaseCallback<CheckLogBean>() {
            @Override
            public void onSuccess(Response<CheckLogBean> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String msg, int retCode) {
                // Failures are passed through unchanged. With no listener set, both outcomes are
                // discarded without notice.
                if (mListener != null) {
                    mListener.onFailed(msg, retCode);
                }
            }
        });

        return checkLogCmd;
    }


    public void request(String wyOrderWorkId) {
        HttpCommand httpCommand = newHttpCommand(wyOrderWorkId);
        httpCommand.execute();
    }
}
