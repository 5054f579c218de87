/*
 * Fetches a SceneBean for one sid. requestScene builds a new SceneCmd on each call from a
 * one-entry parameter set and attaches a callback that forwards the result, or the error, to the
 * listener inherited from BaseHttpRequest. It then executes the command. The callback is set
 * before execute so that the outcome of that command has a receiver.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.category.SceneBean;
import com.zalbelia.homedoapp.business.findgoods.net.http.SceneCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class SceneRequest extends BaseHttpRequest<SceneBean> {
    /**
     * Kept only so it can be passed into each SceneCmd this class builds.
     */
    private Context context;

    public SceneRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(String sid) {
        RequestParams params = new RequestParams();
        // The sid is passed through unchanged, with no check here for null or empty.
        params.putParams("sid", sid);
        return params;
    }

    private HttpCommand newHttpCommand(String sid) {
        HttpCommand httpCommand = new SceneCmd(context, getParams(sid));
        httpCommand.setCallback(new NewBaseCallback<SceneBean>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                // With no listener set, the failure is dropped.
                if (mListener != null)
                    mListener.onFailed(errorMsg,errorCode);
            }

            @Override
            public void onSuccess(Response<SceneBean> response) {
                // Only the parsed body is handed on, not the Response wrapper, so the listener
                // never sees HTTP status or headers.
                if (mListener != null)
                    mListener.onSuccess(response.body());
            }
        });
        return httpCommand;
    }

    public void requestScene(String sid) {
        HttpCommand httpCommand = newHttpCommand(sid);
        httpCommand.execute();
    }
}
