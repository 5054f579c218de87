/*
 * Requests a ServiceSystemBean from the server with no parameters and hands it to the inherited
 * listener. request() builds new empty params and a GetserviceSystemCmd whose callback forwards
 * either the error message and code or the response body, then executes it. It follows the same
 * shape as the other parameterless requests; only the command and result types differ.
 */
package com.zalbelia.homedoapp.business.findsomeone.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findsomeone.bean.ServiceSystemBean;
import com.zalbelia.homedoapp.business.findsomeone.net.http.GetserviceSystemCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 查询自由人开通的服务类型
 */

public class GetserviceSystemRequest extends BaseHttpRequest<ServiceSystemBean> {
    private Context context;

    public GetserviceSystemRequest(Context context) {
        this.context = context;
    }

    private HttpCommand getHttpCommand() {
        RequestParams requestParams = getParams();
        HttpCommand httpCommand = new GetserviceSystemCmd(context, requestParams);
        // Each command gets its own callback, which reads mListener only at response time.
        httpCommand.setCallback(new NewBaseCallback<ServiceSystemBean>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(errorMsg, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<ServiceSystemBean> response) {
                if (mListener != null) {
                    // The body is passed on unchecked, so a body-less response arrives as null.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    /**
     * Empty params: the request sends no keys.
     */
    private RequestParams getParams() {
        RequestParams requestParams = new RequestParams();
        return requestParams;
    }

    /**
     * A new command is built and sent on each call.
     */
    public void request() {
        getHttpCommand().execute();
    }
}
