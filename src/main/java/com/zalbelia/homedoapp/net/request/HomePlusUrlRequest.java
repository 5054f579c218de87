/*
 * Fetches promotion link data without any request parameters. request() builds a HomePlusUrlCmd
 * around an empty RequestParams and relays the parsed HomePlusUrlResult or the failure to the
 * inherited mListener.
 */
package com.zalbelia.homedoapp.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.HomePlusUrlResult;
import com.zalbelia.homedoapp.net.http.HomePlusUrlCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * description:推广链接
 */
public class HomePlusUrlRequest extends BaseHttpRequest<HomePlusUrlResult> {
    private Context context;


    public HomePlusUrlRequest(Context context) {
        this.context = context;
    }

    /**
     * Returns an empty parameter set, because the command constructor still takes a RequestParams
     * instance.
     */
    private RequestParams getParams() {
        RequestParams params = new RequestParams();

        return params;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand httpCommand = new HomePlusUrlCmd(context, getParams());
        // Listener calls are null-guarded. Calling request() without a listener still runs the
        // request but discards its result.
        httpCommand.setCallback(new NewBaseCallback<HomePlusUrlResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<HomePlusUrlResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    /**
     * Each call creates and executes a new command.
     */
    public void request() {
        HttpCommand cmd = newHttpCommand();
        cmd.execute();
    }
}
