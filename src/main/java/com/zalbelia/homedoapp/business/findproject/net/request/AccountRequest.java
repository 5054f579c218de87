/*
 * Fetches the AccountBean without setting any request fields and passes the body or the failure to
 * the inherited listener.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.AccountBean;
import com.zalbelia.homedoapp.business.findproject.net.http.AccountCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class AccountRequest extends BaseHttpRequest<AccountBean> {

    private Context context;

    public AccountRequest(Context context) {

        this.context = context;
    }


    private HttpCommand getHttpCommand() {

        // The params object is empty, so this class adds nothing to the request.
        RequestParams params = getParams();
        HttpCommand httpCmd = new AccountCmd(context, params);
        httpCmd.setCallback(new NewBaseCallback<AccountBean>() {
            @Override
            public void onSuccess(Response<AccountBean> response) {
                // The body is forwarded as received; with no listener set, the outcome is dropped.
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String message, int type) {
                if (mListener != null) {
                    mListener.onFailed(message, type);
                }
            }

        });


        return httpCmd;
    }


    private RequestParams getParams() {
        RequestParams params = new RequestParams();
        // Returns a new, empty RequestParams on every call.
        return params;
    }

    public void request() {


        // A new command is made per call, so calling request twice sends two independent requests.
        getHttpCommand().execute();
    }
}
