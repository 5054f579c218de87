/*
 * Fetches the home-page message list used for the unread marker and gives the raw response body to
 * the listener. send builds a GetAppHomeMessageListRespsCmd with an empty parameter set, attaches
 * a callback that passes on the failure message and code or the body, and runs it.
 */
package com.zalbelia.homedoapp.request;

import android.content.Context;

import com.zalbelia.homedoapp.activity.newhome.bean.AppHomeMessageListResps;
import com.zalbelia.homedoapp.activity.newhome.net.GetAppHomeMessageListRespsCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 红点：获取未读消息
 */
public class RedDotRequest extends BaseHttpRequest<AppHomeMessageListResps> {

    private Context mContext;

    public RedDotRequest(Context context) {
        mContext = context;
    }

    private HttpCommand newHttpCommand() {
        // No fields are added, so the command on its own decides what is requested.
        HttpCommand command = new GetAppHomeMessageListRespsCmd(mContext, new RequestParams());
        command.setCallback(new NewBaseCallback<AppHomeMessageListResps>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<AppHomeMessageListResps> response) {
                if (mListener != null) {
                    // The body is not null-checked, so the listener gets whatever body() returns,
                    // including null.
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
