/*
 * Asks the server whether a company name is already registered. checkCompanyName puts the name
 * into a "companyName" form parameter, hands it to CheckCompanyNameCmd with a callback attached,
 * and executes it. The callback relays failures as they are. On success it passes the whole
 * CheckCompanyName body to mListener. Neither happens if no listener is registered.
 */
package com.zalbelia.homedoapp.net.request.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.CheckCompanyName;
import com.zalbelia.homedoapp.net.http.user.login.CheckCompanyNameCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

/**
 * 注册企业名是否存在接口
 */
public class CheckCompanyNameRequest extends BaseHttpRequest<CheckCompanyName> {
    private Context context;

    public CheckCompanyNameRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(String companyName) {
        RequestParams params = new RequestParams();
        params.putParams("companyName", companyName);
        return params;
    }

    private HttpCommand newHttpCommand(String companyName) {
        RequestParams params = getParams(companyName);
        HttpCommand httpCommand = new CheckCompanyNameCmd(context, params);
        // Unlike the account check, the body is not unwrapped here, so the listener must inspect
        // the CheckCompanyName result itself to learn the answer.
        NewBaseCallback<CheckCompanyName> baseCallback = new NewBaseCallback<CheckCompanyName>() {
            @Override
            public void onFailed(String errMsg, int errCode) {
                if (null != mListener) {
                    mListener.onFailed(errMsg, errCode);
                }
            }

            @Override
            public void onSuccess(retrofit2.Response<CheckCompanyName> response) {
                if (null != mListener) {
                    mListener.onSuccess(response.body());
                }
            }
        };
        // The callback has to be attached before execute runs; checkCompanyName guarantees this by
        // building the command through this method first.
        httpCommand.setCallback(baseCallback);
        return httpCommand;
    }


    /**
     * A new command is built per call, and the outcome goes only to mListener.
     */
    public void checkCompanyName(String companyName) {
        HttpCommand httpCommand = newHttpCommand(companyName);
        httpCommand.execute();
    }
}
