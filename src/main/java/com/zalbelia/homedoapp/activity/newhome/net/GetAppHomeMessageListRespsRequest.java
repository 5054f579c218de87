/*
 * Fetches an AppHomeMessageListResps through GetAppHomeMessageListRespsCmd with no parameters and
 * forwards the result to mListener from BaseHttpRequest. getAppHomeMessageListResps builds a new
 * command, attaches a callback that relays success or failure, and executes it. No state is kept
 * between calls.
 */
package com.zalbelia.homedoapp.activity.newhome.net;

import android.content.Context;

import com.zalbelia.homedoapp.activity.newhome.bean.AppHomeMessageListResps;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 获取app消息推送
 */

public class GetAppHomeMessageListRespsRequest extends BaseHttpRequest<AppHomeMessageListResps> {
    private Context mContext;

    public GetAppHomeMessageListRespsRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams() {
        RequestParams p = new RequestParams();
        return p;
    }

    private HttpCommand newCommand() {
        // The anonymous callback reads mListener when it fires, not when the command is built, so
        // a listener that is replaced before the response arrives gets the result.
        HttpCommand cmd = new GetAppHomeMessageListRespsCmd(mContext, getParams());
        cmd.setCallback(new NewBaseCallback<AppHomeMessageListResps>() {
            @Override
            public void onSuccess(Response<AppHomeMessageListResps> response) {
                if (null != mListener) {
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String message, int errorCode) {
                if (null != mListener) {
                    // The failure message and error code are passed on unchanged.
                    mListener.onFailed(message, errorCode);
                }
            }
        });
        return cmd;
    }

    public void getAppHomeMessageListResps() {
        HttpCommand cmd = newCommand();
        cmd.execute();
    }
}
