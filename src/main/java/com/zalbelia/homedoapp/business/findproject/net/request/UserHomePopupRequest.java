/*
 * Fetches a UserHomePopupResult using an empty parameter set. request creates a UserHomePopupCmd,
 * attaches a callback that relays the error message and code, or the response body, to the
 * inherited mListener, then executes it. Each call builds and runs a new command.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.UserHomePopupResult;
import com.zalbelia.homedoapp.business.findproject.net.http.UserHomePopupCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class UserHomePopupRequest extends BaseHttpRequest<UserHomePopupResult> {

    private Context context;

    public UserHomePopupRequest(Context mContext) {
        context = mContext;
    }

    /**
     * No values are put; the command still gets an empty RequestParams rather than null.
     */
    private RequestParams getParams() {
        RequestParams params = new RequestParams();
        return params;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand cmd = new UserHomePopupCmd(context, getParams());
        cmd.setCallback(new NewBaseCallback<UserHomePopupResult>() {
            @Override
            public void onFailed(String msg, int errorCode) {
                // With no listener set, both outcomes are dropped silently instead of throwing.
                if (mListener != null)
                    mListener.onFailed(msg, errorCode);
            }

            @Override
            public void onSuccess(Response<UserHomePopupResult> t) {
                // The listener receives only the parsed body, not the Retrofit Response.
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
