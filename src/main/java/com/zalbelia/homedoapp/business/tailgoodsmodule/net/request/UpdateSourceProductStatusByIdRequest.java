/*
 * Sends a status change for one record, identified by regularId, and passes the server's
 * StringResult to the listener inherited from BaseHttpRequest. Each call to request builds a new
 * UpdateSourceProductStatusByIdCmd through getHttpCommand. The command carries the two values
 * placed in the body by getParams and a callback that forwards either the failure message and code
 * or the response body to mListener.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.http.UpdateSourceProductStatusByIdCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class UpdateSourceProductStatusByIdRequest extends BaseHttpRequest<StringResult> {
    /**
     * Context used to build each update command.
     */
    private Context context;

    public UpdateSourceProductStatusByIdRequest(Context context) {
        this.context = context;
    }

    private HttpCommand getHttpCommand(long regularId, int status) {
        RequestParams params = getParams(regularId, status);
        HttpCommand updateSourceProductStatusByIdCmd = new UpdateSourceProductStatusByIdCmd(context, params);
        // mListener is checked when the response arrives; if it is null, the result of the update
        // is not reported anywhere.
        updateSourceProductStatusByIdCmd.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<StringResult> response) {
                if (mListener != null) {
                    StringResult resp = response.body();
                    // The StringResult body is passed on without a null check.
                    mListener.onSuccess(resp);
                }
            }
        });
        return updateSourceProductStatusByIdCmd;
    }

    private RequestParams getParams(long regularId, int status) {
        RequestParams params = new RequestParams();
        // Both values go into the body unchanged; for example, request(1001L, 2) sends regularId
        // 1001 and status 2, and neither value is validated here.
        params.putJson("regularId",regularId);
        params.putJson("status",status);
        return params;
    }

    /**
     * 更新货源状态
     */
    public void request(long regularId,int status) {
        // A new command is made per call, so two updates in flight each report separately to the
        // same mListener.
        HttpCommand updateSourceProductStatusByIdCmd = getHttpCommand(regularId, status);
        updateSourceProductStatusByIdCmd.execute();
    }

}
