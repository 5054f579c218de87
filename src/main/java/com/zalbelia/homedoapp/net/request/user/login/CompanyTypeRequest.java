/*
 * Fetches the list of company types. getCompanyType builds an empty form and runs CompanyTypeCmd
 * with a callback. The callback passes the whole CompanyTypeResult body to mListener or relays the
 * failure message and code. Both are skipped when no listener is set.
 */
package com.zalbelia.homedoapp.net.request.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.bean.user.login.CompanyTypeResult;
import com.zalbelia.homedoapp.net.http.user.login.CompanyTypeCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

/**
 * 获取企业类型接口
 */
public class CompanyTypeRequest extends BaseHttpRequest<CompanyTypeResult> {
    private Context context;

    public CompanyTypeRequest(Context context) {
        this.context = context;
    }

    /**
     * The request carries no parameters, but an empty RequestParams is still built so the command
     * gets the same constructor input as the other requests.
     */
    private RequestParams getParams() {
        RequestParams params = new RequestParams();
        return params;
    }

    private HttpCommand newHttpCommand() {
        RequestParams params = getParams();
        HttpCommand httpCommand = new CompanyTypeCmd(context, params);
        NewBaseCallback<CompanyTypeResult> baseCallback = new NewBaseCallback<CompanyTypeResult>() {
            @Override
            public void onFailed(String errMsg, int errCode) {
                if (null != mListener) {
                    mListener.onFailed(errMsg, errCode);
                }
            }

            @Override
            public void onSuccess(retrofit2.Response<CompanyTypeResult> response) {
                if (null != mListener) {
                    // The full body is forwarded, and the listener reads the types from it.
                    mListener.onSuccess(response.body());
                }
            }
        };
        httpCommand.setCallback(baseCallback);
        return httpCommand;
    }


    /**
     * Takes no input; each call fires a new request.
     */
    public void getCompanyType() {
        HttpCommand httpCommand = newHttpCommand();
        httpCommand.execute();
    }
}
