/*
 * Sends the provider-center confirm request with no parameters and passes the
 * ProviderCenterConfirmResult body to the inherited listener. request builds a new
 * ProviderCenterConfirmCmd from empty params, attaches a callback that forwards failures as
 * message and code and successes as the response body, then executes it.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.ProviderCenterConfirmResult;
import com.zalbelia.homedoapp.business.findproject.net.http.ProviderCenterConfirmCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class ProviderCenterConfirmRequest extends BaseHttpRequest<ProviderCenterConfirmResult> {

    private Context context;

    public ProviderCenterConfirmRequest(Context context) {
        this.context = context;
    }

    private HttpCommand getHttpCommand() {
        RequestParams params = getParams();
        HttpCommand httpCommand = new ProviderCenterConfirmCmd(context, params);
        httpCommand.setCallback(new NewBaseCallback<ProviderCenterConfirmResult>() {
            @Override
            public void onFailed(String message, int code) {
                if (mListener != null) {
                    // Guarded because no listener need be registered; with none, the failure is
                    // dropped.
                    mListener.onFailed(message, code);
                }
            }

            @Override
            public void onSuccess(Response<ProviderCenterConfirmResult> response) {
                if (mListener != null) {
                    // The body is forwarded unchecked, so a null body reaches the listener
                    // unchanged.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    private RequestParams getParams() {
        // No keys are added, so the command is sent with empty params.
        RequestParams requestParams = new RequestParams();

        return requestParams;
    }

    public void request() {
        getHttpCommand().execute();
    }
}
