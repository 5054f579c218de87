/*
 * Sends one demand id to the server through RemoveThirdPartyCmd and passes the outcome to the
 * listener held by BaseHttpRequest. Each call to request builds the parameters, wraps them in a
 * new command with a callback, and executes it. Nothing from an earlier call is reused. The result
 * type is StringResult.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findproject.net.http.RemoveThirdPartyCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class RemoveThirdPartyRequest extends BaseHttpRequest<StringResult> {
    private Context context;

    public RemoveThirdPartyRequest(Context context) {
        this.context = context;
    }

    /**
     * The id is added with putParams under the key "demandId" with no range check, so 0 or a
     * negative id is sent as given.
     */
    private RequestParams getParams(long id) {
        RequestParams map = new RequestParams();
        map.putParams("demandId", id);
        return map;
    }

    private HttpCommand newHttpCommand(long id) {
        HttpCommand command = new RemoveThirdPartyCmd(context, getParams(id));
        // Both callbacks check mListener for null, so if no listener is set the request still runs
        // but its result is dropped.
        command.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onFailed(String e, int type) {

                if (mListener != null) {
                    mListener.onFailed(e, type);
                }
            }

            @Override
            public void onSuccess(Response<StringResult> obj) {

                if (mListener != null) {
                    mListener.onSuccess(obj.body());
                }
            }
        });
        return command;
    }

    public void request(long id) {
        newHttpCommand(id).execute();
    }
}
