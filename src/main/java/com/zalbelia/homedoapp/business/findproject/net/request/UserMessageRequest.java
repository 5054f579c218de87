/*
 * Requests a UserMessageResult with no parameters. request makes a new UserMessageCmd each time,
 * sets a callback that forwards the error message and code, or the response body, to the inherited
 * mListener, and executes it.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.UserMessageResult;
import com.zalbelia.homedoapp.business.findproject.net.http.UserMessageCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class UserMessageRequest extends BaseHttpRequest<UserMessageResult> {

    private Context context;

    public UserMessageRequest(Context mContext) {
        context = mContext;
    }

    /**
     * Nothing is added; the command gets an empty RequestParams rather than null.
     */
    private RequestParams getParams() {
        RequestParams params = new RequestParams();
        return params;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand cmd = new UserMessageCmd(context, getParams());
        cmd.setCallback(new NewBaseCallback<UserMessageResult>() {
            @Override
            public void onFailed(String msg, int errorCode) {
                // Both callbacks check mListener first, so a request whose listener was never set
                // finishes without effect.
                if (mListener != null)
                    mListener.onFailed(msg, errorCode);
            }

            @Override
            public void onSuccess(Response<UserMessageResult> t) {
                // The Retrofit Response itself is not passed on; the listener sees only the parsed
                // body.
                if (mListener != null)
                    mListener.onSuccess(t.body());
            }
        });
        return cmd;
    }

    public void request() {
        HttpCommand cmd = newHttpCommand();
        cmd.execute();
    }
}
