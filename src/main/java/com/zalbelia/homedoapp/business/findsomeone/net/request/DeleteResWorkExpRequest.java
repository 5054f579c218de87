/*
 * Deletes one work-experience entry by its numeric id and reports a StringResult to the inherited
 * listener. request(id) places the id in new params, wraps them in a DeleteResWorkExpCmd whose
 * callback forwards the failure details or the response body, and executes it. The flow matches
 * the other id-based delete requests; only the command class differs.
 */
package com.zalbelia.homedoapp.business.findsomeone.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findsomeone.net.http.DeleteResWorkExpCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 个人工作经验
 */

public class DeleteResWorkExpRequest extends BaseHttpRequest<StringResult> {

    private Context context;

    public DeleteResWorkExpRequest(Context context) {
        this.context = context;
    }

    private HttpCommand getHttpCommand(long id) {
        RequestParams requestParams = getParams(id);
        HttpCommand httpCommand = new DeleteResWorkExpCmd(context, requestParams);
        // The callback is bound to this command alone; mListener is looked up when the result
        // arrives.
        httpCommand.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(errorMsg, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<StringResult> response) {
                if (mListener != null) {
                    // The listener receives the body unchecked, which may be null.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    private RequestParams getParams(long id) {
        RequestParams requestParams = new RequestParams();
        // Sent through putParams. For example, request(3) sends id 3, and zero or negative ids
        // pass through unchanged.
        requestParams.putParams("id", id);
        return requestParams;
    }

    /**
     * A new command is built and executed on every call.
     */
    public void request(long id){
        getHttpCommand(id).execute();
    }
}
