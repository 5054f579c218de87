/*
 * Fetches the app logo as a StringResult with an empty parameter set. It forwards the body, or the
 * failure's message and code, to the listener inherited from BaseHttpRequest. Each
 * requestGetAppLogo call creates a new GetAppLogoCmd through newHttpCommand and executes it.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.net.http.member.GetAppLogoCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class GetAppLogoRequest extends BaseHttpRequest<StringResult> {
    private Context context;

    public GetAppLogoRequest(Context context) {
        this.context = context;
    }

    /**
     * Returns an empty RequestParams every time, so nothing from the caller is sent.
     */
    private RequestParams getParams() {
        RequestParams requestParams = new RequestParams();
        return requestParams;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand httpCommand = new GetAppLogoCmd(context, getParams());
        httpCommand.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onFailed(String msg, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(msg, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<StringResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });

        return httpCommand;
    }

    /**
     * No caching happens here; each call triggers a new network command.
     */
    public void requestGetAppLogo() {
        newHttpCommand().execute();
    }
}
