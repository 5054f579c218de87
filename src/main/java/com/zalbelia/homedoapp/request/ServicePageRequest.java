/*
 * Loads the service-page columns and passes the ServicePageResult body straight to the listener.
 * request builds a ServicePageCmd with an empty parameter set and registers a callback that passes
 * on the failure text and code or the success body. It then runs the command, and each call
 * creates a new one.
 */
package com.zalbelia.homedoapp.request;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.models.ServicePageResult;

import retrofit2.Response;

/**
 * 服务页栏目
 */
public class ServicePageRequest extends BaseHttpRequest<ServicePageResult> {

    private Context mContext;

    public ServicePageRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams() {
        // No fields are added, so the command sends an empty parameter set.
        RequestParams params = new RequestParams();
        return params;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand command = new ServicePageCmd(mContext, getParams());
        command.setCallback(new NewBaseCallback<ServicePageResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<ServicePageResult> response) {
                if (mListener != null) {
                    // The body is passed on without a null check.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void request() {
        newHttpCommand().execute();
    }
}
