/*
 * Fetches a DemanderDetailBean for one project. request() puts the id into the parameters, wraps
 * them in a DemanderDetailCmd and executes it. Its callback forwards the body, or the failure
 * message and code, to the listener inherited from BaseHttpRequest.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.DemanderDetailBean;
import com.zalbelia.homedoapp.business.findproject.net.http.DemanderDetailCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * funcion:业主详情
 */

public class DemanderDetailRequest extends BaseHttpRequest<DemanderDetailBean> {
    private Context context;

    public DemanderDetailRequest(Context context) {
        this.context = context;
    }

    /**
     * The long id is sent under the key projectId through putParams, with no range check.
     */
    private RequestParams getParams(long fId) {
        RequestParams params = new RequestParams();
        params.putParams("projectId", fId);
        return params;
    }

    private HttpCommand newHttpCommand(long fid) {
        // The parameters are built before the command, so the command is created already carrying
        // the project id.
        HttpCommand requestCmd = new DemanderDetailCmd(context, getParams(fid));
        NewBaseCallback<DemanderDetailBean> callback = new NewBaseCallback<DemanderDetailBean>() {
            @Override
            public void onSuccess(Response<DemanderDetailBean> response) {
                // The body is passed on unchanged; with no listener set, it is dropped silently.
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String message, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(message, errorCode);
                }
            }
        };
        requestCmd.setCallback(callback);
        return requestCmd;
    }

    /**
     * Each call creates and executes its own command.
     */
    public void request(long fId) {
            newHttpCommand(fId).execute();
    }
}
