/*
 * Loads account details for one user id and passes the AccountInfoResult body to the current
 * listener. getAccountInfo feeds the id to getParams, which stores it under the userId key.
 * newHttpCommand wraps that in an AccountInfoCmd with a callback that forwards either the failure
 * or the body.
 */
package com.zalbelia.homedoapp.net.request.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.bean.user.login.AccountInfoResult;
import com.zalbelia.homedoapp.net.http.user.login.AccountInfoCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class AccountInfoRequest extends BaseHttpRequest<AccountInfoResult> {

    private Context context;

    public AccountInfoRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(String userId) {
        RequestParams params = new RequestParams();
        // The caller's business_userid is sent under the name userId. A null id is handed to
        // putParams as it is.
        params.putParams("userId", userId);
        return params;
    }

    private HttpCommand newHttpCommand(String userId) {
        RequestParams params = getParams(userId);
        HttpCommand cmd = new AccountInfoCmd(context, params);
        cmd.setCallback(new NewBaseCallback<AccountInfoResult>() {
            @Override
            public void onFailed(String error, int state) {
                // Read once into a local. With no listener, the failure is dropped.
                IRequestListener<AccountInfoResult> listener = mListener;
                if (listener != null) {
                    listener.onFailed(error, state);
                }
            }

            @Override
            public void onSuccess(Response<AccountInfoResult> response) {
                IRequestListener<AccountInfoResult> listener = mListener;
                if (listener != null) {
                    // The whole AccountInfoResult body is passed on.
                    listener.onSuccess(response.body());
                }
            }
        });
        return cmd;
    }

    public void getAccountInfo(String business_userid) {
        // A fresh command is built for each id requested.
        HttpCommand cmd = newHttpCommand(business_userid);
        cmd.execute();
    }
}
