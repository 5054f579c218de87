/*
 * Asks the server, through RepublishCmd, to act on one demand identified by its id. The
 * StringResult or the failure is forwarded to the listener inherited from BaseHttpRequest. Each
 * call to request builds the params, attaches a callback to a new command and executes it.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findproject.net.http.RepublishCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class RepublishRequest extends BaseHttpRequest<StringResult> {
    private Context context;

    public RepublishRequest(Context context) {
        this.context = context;
    }

    private HttpCommand getHttpCommand(long demandId) {
        RequestParams params = getParams(demandId);
        HttpCommand httpCommand = new RepublishCmd(context, params);
        // Failures pass the message and type through unchanged. Successes pass only obj.body(),
        // not the Retrofit Response. A null listener means either outcome is discarded.
        httpCommand.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onFailed(String s, int type) {
                if (mListener != null) {
                    mListener.onFailed(s, type);
                }
            }

            @Override
            public void onSuccess(Response<StringResult> obj) {
                if (mListener != null) {
                    mListener.onSuccess(obj.body());
                }
            }
        });
        return httpCommand;
    }


    /**
     * The id goes in with putParams as "demandId" and is not checked, so any long reaches the
     * command.
     */
    private RequestParams getParams(long demandId) {
        RequestParams params = new RequestParams();
        params.putParams("demandId", demandId);
        return params;
    }

    public void request(long demandId) {
        getHttpCommand(demandId)
                .execute();
    }
}
