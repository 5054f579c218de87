package com.zalbelia.homedoapp.business.findsomeone.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findsomeone.bean.BusinessBean;
import com.zalbelia.homedoapp.business.findsomeone.net.http.GetBusinessCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 企业用户判断是否有征职列表权限
 */

public class GetBusinessRequest extends BaseHttpRequest<BusinessBean> {
    private Context context;

    public GetBusinessRequest(Context context) {
        this.context = context;
    }

    private HttpCommand getHttpCommand() {
        RequestParams requestParams = getParams();
        HttpCommand httpCommand = new GetBusinessCmd(context, requestParams);
        httpCommand.setCallback(new NewBaseCallback<BusinessBean>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                // A missing listener swallows the failure.
                if (mListener != null) {
                    mListener.onFailed(errorMsg, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<BusinessBean> response) {
                if (mListener != null) {
                    // The listener must handle a null body().
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    private RequestParams getParams() {
        // Nothing is sent; the server answers for the logged-in account.
        RequestParams requestParams = new RequestParams();
        return requestParams;
    }

    public void request() {
        // A new command is built per call.
        getHttpCommand().execute();
    }
}
