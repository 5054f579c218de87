/*
 * Fetches a ReasonForCancellationResult with no parameters and passes either that body or the
 * failure to the listener. Each call to request() builds a new ReasonForCancellationCmd with empty
 * params and a fresh callback, so repeated calls are independent.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.ReasonForCancellationResult;
import com.zalbelia.homedoapp.net.http.member.ReasonForCancellationCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 业务功能描述：取消订单的填写理由
 */
public class ReasonForCancellationRequest extends BaseHttpRequest<ReasonForCancellationResult> {
    private Context context;

    public ReasonForCancellationRequest(Context context) {
        this.context = context;
    }

    /**
     * The callback is attached here, before the command is returned, because request() executes
     * the command at once.
     */
    private HttpCommand getHttpCommand() {
        RequestParams params = getParams();
        HttpCommand httpCommand = new ReasonForCancellationCmd(context, params);
        httpCommand.setCallback(new NewBaseCallback<ReasonForCancellationResult>() {
            @Override
            public void onFailed(String customMessage, int code) {
                if (mListener != null)
                    mListener.onFailed(customMessage, code);
            }

            @Override
            public void onSuccess(Response<ReasonForCancellationResult> response) {
                // The body goes through unchanged. The null check on mListener keeps the request
                // usable even when no listener has been set.
                if (mListener != null)
                    mListener.onSuccess(response.body());
            }
        });
        return httpCommand;
    }

    /**
     * The params are empty, so the server call carries no input from the caller.
     */
    private RequestParams getParams() {
        return new RequestParams();
    }

    public void request() {
        getHttpCommand().execute();
    }

}
