/*
 * Requests share data for the find-project home screen through FindProjectHomeShareCmd, using an
 * empty parameter set. It forwards the GetShareResult body, or the failure message and code, to
 * the listener inherited from BaseHttpRequest.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.net.http.FindProjectHomeShareCmd;
import com.zalbelia.homedoapp.business.industryknowledge.bean.GetShareResult;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class FindProjectHomeShareRequest extends BaseHttpRequest<GetShareResult> {
    private Context context;

    public FindProjectHomeShareRequest(Context context) {
            this.context = context;
    }

    /**
     * No fields are added, so the command receives an empty RequestParams.
     */
    private RequestParams getParams() {
            RequestParams params = new RequestParams();
            return params;
    }

    /**
     * The callback is attached before requestShare executes the command, so every outcome passes
     * through the relay below.
     */
    private HttpCommand newHttpCommand() {
            HttpCommand requestCmd = new FindProjectHomeShareCmd(context, getParams());
            NewBaseCallback<GetShareResult> callback = new NewBaseCallback<GetShareResult>() {
            @Override
                public void onSuccess(Response<GetShareResult> response) {
                // If the listener is missing, the result is ignored.
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }

            @Override
                public void onFailed(String message, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(message, errorCode);
                }
            }
        };
            requestCmd.setCallback(callback);
        return requestCmd;
    }

    /**
     * Each call issues a new request, and every reply is delivered to the single inherited
     * listener.
     */
    public void requestShare() {
            newHttpCommand().execute();
    }
}
