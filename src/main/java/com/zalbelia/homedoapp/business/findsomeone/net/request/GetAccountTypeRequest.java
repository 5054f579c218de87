/*
 * Fetches an AccountType from the server with no parameters and hands it to the inherited
 * listener. request() builds new empty params and a GetAccountTypeCmd whose callback forwards
 * either the failure text and code or the response body, then executes it. It is shaped like
 * GetBusinessRequest and differs only in its command and result types.
 */
package com.zalbelia.homedoapp.business.findsomeone.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findsomeone.bean.AccountType;
import com.zalbelia.homedoapp.business.findsomeone.net.http.GetAccountTypeCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 企业用户判断是否有征职列表权限
 */

public class GetAccountTypeRequest extends BaseHttpRequest<AccountType> {
    private Context context;

    public GetAccountTypeRequest(Context context) {
        this.context = context;
    }

    private HttpCommand getHttpCommand() {
        RequestParams requestParams = getParams();
        HttpCommand httpCommand = new GetAccountTypeCmd(context, requestParams);
        // Each call gets its own callback; mListener is read when the answer comes back.
        httpCommand.setCallback(new NewBaseCallback<AccountType>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(errorMsg, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<AccountType> response) {
                if (mListener != null) {
                    // The listener receives body() unchecked, so it may be null when the response
                    // has no body.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    /**
     * The params stay empty, so the request carries no keys.
     */
    private RequestParams getParams() {
        RequestParams requestParams = new RequestParams();
        return requestParams;
    }

    /**
     * Every call sends a new request; repeated calls are not merged.
     */
    public void request() {
        getHttpCommand().execute();
    }
}
