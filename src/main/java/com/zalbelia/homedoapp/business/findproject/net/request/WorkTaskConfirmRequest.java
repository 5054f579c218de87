/*
 * Sends an agreementCode and an orderWorkTaskId through a WorkTaskConfirmCmd and hands the
 * StringResult reply to the inherited mListener. request builds the parameters, wraps them in the
 * command, sets a callback that relays the error message and code or the response body, then
 * executes it.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findproject.net.http.WorkTaskConfirmCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class WorkTaskConfirmRequest extends BaseHttpRequest<StringResult> {

    private Context context;

    public WorkTaskConfirmRequest(Context mContext) {
        context = mContext;
    }

    /**
     * Both values go through putJson. agreementCode is not checked here, and the id is kept as a
     * long throughout, so large task IDs are not narrowed.
     */
    private RequestParams getParams(String agreementCode, long orderWorkTaskId) {
        RequestParams params = new RequestParams();
        params.putJson("agreementCode", agreementCode);
        params.putJson("orderWorkTaskId", orderWorkTaskId);

        return params;
    }

    private HttpCommand newHttpCommand(String agreementCode, long orderWorkTaskId) {
        HttpCommand cmd = new WorkTaskConfirmCmd(context, getParams(agreementCode, orderWorkTaskId));
        cmd.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onFailed(String msg, int errorCode) {
                if (mListener != null)
                    mListener.onFailed(msg, errorCode);
            }

            @Override
            public void onSuccess(Response<StringResult> t) {
                // Only the parsed body reaches the listener.
                if (mListener != null)
                    mListener.onSuccess(t.body());
            }
        });
        return cmd;
    }

    /**
     * Each call sends its own request; calling twice with the same arguments sends the same pair
     * twice.
     */
    public void request(String agreementCode, long orderWorkTaskId) {
        HttpCommand cmd = newHttpCommand(agreementCode, orderWorkTaskId);

        cmd.execute();
    }
}
