/*
 * Runs the version check once per send(): each call builds a new UpdateCmd with empty parameters
 * and a callback that passes failure details, or the response body, to the inherited mListener.
 */
package com.zalbelia.homedoapp.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.UpdateJavaResult;
import com.zalbelia.homedoapp.net.http.member.UpdateCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 检查新版本
 */
public class CheckVersionRequest extends BaseHttpRequest<UpdateJavaResult> {

    private Context mContext;

    public CheckVersionRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams() {
        // No parameters are added, so the command carries an empty set.
        RequestParams params = new RequestParams();
        return params;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand command = new UpdateCmd(mContext, getParams());
        command.setCallback(new BaseCallback<UpdateJavaResult>() {
            @Override
            public void onFailed(String msg, int code) {
                // The listener is read when the reply arrives; if none is set, the result is
                // dropped.
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<UpdateJavaResult> response) {
                if (mListener != null) {
                    // Only the body reaches the listener; the status and headers are discarded.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void send() {
        newHttpCommand().execute();
    }
}
