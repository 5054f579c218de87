/*
 * Checks an account name with the server through a CheckValidateAccountNewCmd. Unlike the other
 * requests shown, the listener receives the whole Retrofit Response rather than just its body,
 * which is why the class's type argument is a Response. The listener can therefore read the HTTP
 * status and headers as well as the CheckValidateAccountNewResult.
 */
package com.zalbelia.homedoapp.net.request.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.bean.user.login.CheckValidateAccountNewResult;
import com.zalbelia.homedoapp.net.http.user.login.CheckValidateAccountNewCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class CheckAccountNewRequest extends BaseHttpRequest<Response<CheckValidateAccountNewResult>> {
    private Context context;

    public CheckAccountNewRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(String account) {
        RequestParams params = new RequestParams();
        // The account text is sent under the key userName.
        params.putParams("userName", account);
        return params;
    }

    private HttpCommand newHttpCommand(String account) {
        RequestParams params = getParams(account);
        HttpCommand cmd = new CheckValidateAccountNewCmd(context, params);
        cmd.setCallback(new NewBaseCallback<CheckValidateAccountNewResult>() {
            @Override
            public void onFailed(String error, int state) {
                // Failures carry only the error text and state, not a Response.
                IRequestListener<Response<CheckValidateAccountNewResult>> listener = mListener;
                if (listener != null) {
                    listener.onFailed(error, state);
                }
            }

            @Override
            public void onSuccess(Response<CheckValidateAccountNewResult> response) {
                IRequestListener<Response<CheckValidateAccountNewResult>> listener = mListener;
                if (listener != null) {
                    // Passes the Response object itself, and callers call body() to get the
                    // result.
                    listener.onSuccess(response);
                }
            }
        });
        return cmd;
    }

    public void checkAccountNew(String account) {
        // Each check builds and runs its own command.
        HttpCommand cmd = newHttpCommand(account);
        cmd.execute();
    }
}
