/*
 * Looks up registered company information for a keyword. checkRealCompanyName maps its three
 * arguments onto form fields and runs CheckRealCompanyNameCmd with a callback. The callback hands
 * the full CompanyInfoResult body to mListener or relays failures. Nothing is sent when no
 * listener is set.
 */
package com.zalbelia.homedoapp.net.request.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.bean.user.login.CompanyInfoResult;
import com.zalbelia.homedoapp.net.http.user.login.CheckRealCompanyNameCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

/**
 * 注册企业名是否存在接口
 */
public class CheckRealCompanyNameRequest extends BaseHttpRequest<CompanyInfoResult> {
    private Context context;

    public CheckRealCompanyNameRequest(Context context) {
        this.context = context;
    }

    /**
     * Argument names differ from the keys sent: companyName goes out as "keyword" and phone as
     * "onlyIdentity", while businessType keeps its own name.
     */
    private RequestParams getParams(String businessType, String companyName,String phone) {
        RequestParams params = new RequestParams();
        params.putParams("businessType", businessType);
        params.putParams("keyword", companyName);
        params.putParams("onlyIdentity", phone);
        return params;
    }

    private HttpCommand newHttpCommand(String businessType, String companyName, String phone) {
        RequestParams params = getParams(businessType, companyName, phone);
        HttpCommand httpCommand = new CheckRealCompanyNameCmd(context, params);
        NewBaseCallback<CompanyInfoResult> baseCallback = new NewBaseCallback<CompanyInfoResult>() {
            @Override
            public void onFailed(String errMsg, int errCode) {
                if (null != mListener) {
                    mListener.onFailed(errMsg, errCode);
                }
            }

            @Override
            public void onSuccess(retrofit2.Response<CompanyInfoResult> response) {
                if (null != mListener) {
                    // The whole body goes to the listener, which must read the company details
                    // from it.
                    mListener.onSuccess(response.body());
                }
            }
        };
        httpCommand.setCallback(baseCallback);
        return httpCommand;
    }


    /**
     * Argument order is businessType, companyName, phone. All three are String, so swapping two
     * arguments compiles and sends the wrong value under each key.
     */
    public void checkRealCompanyName(String businessType, String companyName, String phone) {
        HttpCommand httpCommand = newHttpCommand(businessType, companyName, phone);
        httpCommand.execute();
    }
}
