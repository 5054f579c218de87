/*
 * Deletes one record by its numeric id and reports a StringResult to the inherited listener.
 * request(id) builds params holding only that id, wraps them in a new DeleteHourlyDetailCmd whose
 * callback forwards the failure or the response body, and executes it at once. The listener field
 * is checked when the result comes back, not when the request starts.
 */
package com.zalbelia.homedoapp.business.findsomeone.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findsomeone.net.http.DeleteHourlyDetailCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 根据ID删除
 */

public class DeleteHourlyDetailRequest extends BaseHttpRequest<StringResult> {
    private Context context;

    public DeleteHourlyDetailRequest(Context context) {
        this.context = context;
    }

    /**
     * Takes the id only to build the params; the command and its callback are new on each call.
     */
    private HttpCommand getHttpCommand(long id) {
        RequestParams requestParams = getParams(id);
        HttpCommand httpCommand = new DeleteHourlyDetailCmd(context, requestParams);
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
                    // If mListener is null when the response arrives, the result is lost; the
                    // response body may itself be null.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    private RequestParams getParams(long id) {
        RequestParams requestParams = new RequestParams();
        // Stored with putParams rather than putJson, unlike the paged job requests. For example,
        // request(42) sends "id" with the value 42.
        requestParams.putParams("id", id);
        return requestParams;
    }

    /**
     * The id is not range-checked, so 0 or a negative value is sent as it is.
     */
    public void request(long id){
        getHttpCommand(id).execute();
    }
}
