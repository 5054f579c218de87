/*
 * Asks the server whether the current user has a resume and hands a BooleanResult to the listener
 * inherited from BaseHttpRequest. Each request() builds a new CanUserResumeCmd with empty params,
 * attaches a callback that forwards either the error text and code or the response body, and
 * executes it. mListener is read only when the result arrives, so the listener in place at that
 * moment is the one that hears about it.
 */
package com.zalbelia.homedoapp.business.findsomeone.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.BooleanResult;
import com.zalbelia.homedoapp.business.findsomeone.net.http.CanUserResumeCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 查询用户是否有简历
 */

public class CanUserResumeRequest extends BaseHttpRequest<BooleanResult> {
    private Context context;

    public CanUserResumeRequest(Context context){
        this.context = context;
    }

    public void request(){
        getHttpCommand().execute();
    }

    /**
     * Creates a fresh command on every call, so repeated request() calls never reuse a callback or
     * params object.
     */
    private HttpCommand getHttpCommand(){
        RequestParams requestParams = getParams();
        HttpCommand httpCommand = new CanUserResumeCmd(context, requestParams);
        httpCommand.setCallback(new NewBaseCallback<BooleanResult>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                // With no listener set, the failure is dropped without any error being raised.
                if (mListener != null) {
                    mListener.onFailed(errorMsg, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<BooleanResult> response) {
                if (mListener != null) {
                    // The body is forwarded unchecked, so the listener can receive null if the
                    // response carried no body.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    /**
     * Returns empty params, so this query sends no keys of its own.
     */
    private RequestParams getParams(){
        RequestParams requestParams = new RequestParams();
        return requestParams;
    }
}
