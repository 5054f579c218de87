/*
 * Loads home franchise data through FindworkFranchiseCmd with an empty parameter set. It hands the
 * HomeFranchiseBean body, or the failure message and code, to the listener inherited from
 * BaseHttpRequest.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.net.http.FindworkFranchiseCmd;
import com.zalbelia.homedoapp.business.findsomeone.bean.HomeFranchiseBean;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class FindworkFranchiseRequest extends BaseHttpRequest<HomeFranchiseBean>{
    private Context context;
    public FindworkFranchiseRequest(Context context){
        this.context  = context;
    }
    /**
     * Nothing is put into the parameters, so the request carries no filters.
     */
    private RequestParams getParams() {
        RequestParams params = new RequestParams();

        return params;
    }

    /**
     * Each call wires a fresh callback to a fresh command, so no state survives between calls.
     */
    private HttpCommand newHttpCommand() {
        HttpCommand requestCmd = new FindworkFranchiseCmd(context, getParams());
        NewBaseCallback<HomeFranchiseBean> callback = new NewBaseCallback<HomeFranchiseBean>() {
            @Override
            public void onSuccess(Response<HomeFranchiseBean> response) {
                // The body is forwarded only when a listener exists; otherwise it is dropped.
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
     * Builds and executes the command in one step.
     */
    public void requestHomeFranchise() {
        newHttpCommand().execute();
    }
}
