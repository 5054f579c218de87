/*
 * Sends an AddMultiAccountCmd with no parameters and reports only success or failure to the
 * listener. newHttpCommand builds the command with an empty RequestParams and a callback. The
 * callback forwards the error and state on failure, or null on success. requestLogout is the
 * method that builds and runs the command.
 */
package com.zalbelia.homedoapp.net.request.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.NullResult;
import com.zalbelia.homedoapp.net.http.user.login.AddMultiAccountCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 保存多账号
 */
public class AddMultiAccountRequest extends BaseHttpRequest<Object> {


    private Context context;

    public AddMultiAccountRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams() {
        // Empty, so no caller data is sent with this command.
        RequestParams params = new RequestParams();
        return params;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand cmd = new AddMultiAccountCmd(context, getParams());
        cmd.setCallback(new NewBaseCallback<NullResult>() {
            @Override
            public void onFailed(String error, int state) {
                // The listener type is Object, which matches the null passed on success.
                IRequestListener<Object> listener = mListener;
                if (listener != null) {
                    listener.onFailed(error, state);
                }
            }

            @Override
            public void onSuccess(Response<NullResult> response) {
                IRequestListener<Object> listener = mListener;
                if (listener != null) {
                    // The NullResult body is dropped, and the listener gets null.
                    listener.onSuccess(null);
                }
            }
        });
        return cmd;
    }

    public void requestLogout() {
        // Each call builds and runs a new command.
        HttpCommand cmd = newHttpCommand();
        cmd.execute();
    }
}
