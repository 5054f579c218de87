/*
 * Fetches a KnowUserResult through KnowMeCmd, sending no parameters, and passes the result or the
 * failure message and code to the listener held by BaseHttpRequest.
 */
package com.zalbelia.homedoapp.business.industryknowledge.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowUserResult;
import com.zalbelia.homedoapp.business.industryknowledge.net.http.KnowMeCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class KnowMeRequest extends BaseHttpRequest<KnowUserResult> {
    private Context context;

    public KnowMeRequest(Context context) {
        this.context = context;
    }

    /**
     * Returns a new, empty RequestParams, so the command gets a fresh instance on each call rather
     * than a shared one.
     */
    private RequestParams getParams() {
        RequestParams requestParams = new RequestParams();
        return requestParams;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand command = new KnowMeCmd(context, getParams());
        command.setCallback(new NewBaseCallback<KnowUserResult>() {

            @Override
            public void onFailed(String msg, int code) {

                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<KnowUserResult> response) {
                // A null body is forwarded as null.
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }

        });
        return command;
    }

    /**
     * Takes no input, so repeated calls send identical requests. Each call builds its own command
     * and callback before execute.
     */
    public void request() {
        HttpCommand command = newHttpCommand();
        command.execute();
    }
}
