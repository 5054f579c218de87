/*
 * Sends a resume update-by-id call and hands the parsed reply to the listener held by the base
 * request class. request() builds an UpdateResumeByIdCmd from the stored Context and a parameter
 * set, attaches a callback that forwards either the failure or the response body, then executes
 * the command.
 */
package com.zalbelia.homedoapp.business.findsomeone.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findsomeone.bean.AddResumeBean;
import com.zalbelia.homedoapp.business.findsomeone.net.http.UpdateResumeByIdCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class UpdateResumeByIdRequest extends BaseHttpRequest<AddResumeBean> {

    private Context context;

    public UpdateResumeByIdRequest(Context context) {
        this.context = context;
    }

    /**
     * Both callbacks check mListener first, so a request started before a listener is set
     * completes without reporting anything. On success only response.body() is passed on, not the
     * status or headers.
     */
    private HttpCommand getHttpCommand() {
        RequestParams params = getParams();
        HttpCommand cmd = new UpdateResumeByIdCmd(context, params);
        cmd.setCallback(new NewBaseCallback<AddResumeBean>() {
            @Override
            public void onFailed(String errorMsg, int statusCode) {
                if (mListener != null) mListener.onFailed(errorMsg, statusCode);
            }

            @Override
            public void onSuccess(Response<AddResumeBean> response) {
                if (mListener != null) mListener.onSuccess(response.body());

            }
        });
        return cmd;
    }

    private RequestParams getParams() {
        RequestParams params = new RequestParams();
        return params;
    }

    public void request() {
        HttpCommand cmd = getHttpCommand();
        cmd.execute();
    }
}
