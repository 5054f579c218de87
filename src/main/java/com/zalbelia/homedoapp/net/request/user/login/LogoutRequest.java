/*
 * Logs out on the server and then clears the local session. requestLogout sends a LogoutCmd with
 * empty params. On success it deletes the stored cookies and sets the logged-out status before
 * telling the listener, with null. On failure it forwards the message and code unchanged.
 */
package com.zalbelia.homedoapp.net.request.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.bean.CommonStringResult;
import com.zalbelia.homedoapp.config.ConfigManager;
import com.zalbelia.homedoapp.net.http.user.login.LogoutCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.cookie.CustomCookieStore;

import retrofit2.Response;

public class LogoutRequest extends BaseHttpRequest<Object> {

    private Context context;

    public LogoutRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams() {

        // The request carries no fields of its own.
        return new RequestParams();
    }

    private HttpCommand newHttpCommand() {
        HttpCommand cmd = new LogoutCmd(context, getParams());
        cmd.setCallback(new NewBaseCallback<CommonStringResult>() {
            @Override
            public void onSuccess(Response<CommonStringResult> response){
                if (mListener != null) {
                    // The cookies and login status are cleared only after the server reports
                    // success, and only when a listener is set. If the call fails, or no listener
                    // is attached, the local session stays as it was.
                    new CustomCookieStore(context).removeAll();
                    ConfigManager.setLogoutStatus(context);
                    mListener.onSuccess(null);
                }
            }

            @Override
            public void onFailed(String errorMsg, int code) {
                if (mListener != null) {
                    mListener.onFailed(errorMsg, code);
                }
            }
        });
        return cmd;
    }

    public void requestLogout() {

        HttpCommand command = newHttpCommand();
        // A fresh command is built and executed on every call.
        command.execute();
    }
}
