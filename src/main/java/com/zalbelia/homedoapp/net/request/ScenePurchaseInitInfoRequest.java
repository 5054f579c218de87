/*
 * Loads a ScenePurchaseInitInfoResult and reports it through the listener inherited from
 * BaseHttpRequest. request() builds a new ScenePurchaseInitInfoCmd from the empty parameters of
 * getParams. It attaches a callback that forwards either response.body() or the failure message
 * and code, then executes the command. With no listener set, the call still runs and its result is
 * discarded.
 */
package com.zalbelia.homedoapp.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.ScenePurchaseInitInfoResult;
import com.zalbelia.homedoapp.net.http.ScenePurchaseInitInfoCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class ScenePurchaseInitInfoRequest extends BaseHttpRequest<ScenePurchaseInitInfoResult> {

    private Context context;

    public ScenePurchaseInitInfoRequest(Context context) {
        this.context = context;
    }


    /**
     * Returns an empty set. Any field this command must carry would be added here, since
     * newHttpCommand reads only this method's result.
     */
    private RequestParams getParams() {
        return new RequestParams();
    }

    private HttpCommand newHttpCommand() {
        HttpCommand command = new ScenePurchaseInitInfoCmd(context, getParams());
        command.setCallback(new NewBaseCallback<ScenePurchaseInitInfoResult>() {
            @Override
            public void onFailed(String message, int code) {
                if (mListener != null)
                    mListener.onFailed(message, code);
            }

            @Override
            public void onSuccess(Response<ScenePurchaseInitInfoResult> response) {
                if (mListener != null)
                    mListener.onSuccess(response.body());
            }
        });
        return command;
    }


    public void request() {
        newHttpCommand().execute();
    }
}
