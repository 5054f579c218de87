/*
 * Requests the float-image prompt data with no parameters and passes the
 * PromptByReachFloatImageBean body to the inherited listener. Each requestPromptByReachFloatImage
 * call builds a new PromptByReachFloatImageCmd from empty params, attaches a callback that
 * forwards failure and success, and executes it.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.PromptByReachFloatImageBean;
import com.zalbelia.homedoapp.business.findproject.net.http.PromptByReachFloatImageCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 到店触发弹窗
 */

public class PromptByReachFloatImageRequest extends BaseHttpRequest<PromptByReachFloatImageBean> {
    private Context context;

    public PromptByReachFloatImageRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams() {
        RequestParams requestParams = new RequestParams();
        // Nothing is put in, so the command is sent with empty params.
        return requestParams;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand httpCommand = new PromptByReachFloatImageCmd(context, getParams());
        httpCommand.setCallback(new NewBaseCallback<PromptByReachFloatImageBean>() {
            @Override
            public void onFailed(String message, int code) {
                if (mListener != null) {
                    // Guarded because no listener need be registered; with none, the failure is
                    // not reported anywhere.
                    mListener.onFailed(message, code);
                }
            }

            @Override
            public void onSuccess(Response<PromptByReachFloatImageBean> response) {
                if (mListener != null) {
                    // The body is handed on exactly as returned, with no null check.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    public void requestPromptByReachFloatImage() {
        newHttpCommand().execute();
    }
}
