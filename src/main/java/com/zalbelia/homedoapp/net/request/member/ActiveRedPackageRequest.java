/*
 * Activates a red package by its key and tells the listener only whether the call succeeded.
 * activeRedPackage builds the parameters and executes an ActiveRedPackageCmd. Unlike the other
 * requests here it uses BaseCallback, and its success path passes null instead of the body.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.ActiveRedPackageResult;
import com.zalbelia.homedoapp.net.http.member.ActiveRedPackageCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.BaseCallback;

import retrofit2.Response;

public class ActiveRedPackageRequest extends BaseHttpRequest<Object> {
    private Context context;
    public ActiveRedPackageRequest(Context context) {
        this.context = context;
    }
    private RequestParams getParams(String id){
        RequestParams params = new RequestParams();
        // The caller's id is sent under the key redKey.
        params.putParams("redKey", id);
        return params;
    }
    private HttpCommand newHttpCommand(String id) {
        HttpCommand command = new ActiveRedPackageCmd(context, getParams(id));
        command.setCallback(new BaseCallback<ActiveRedPackageResult>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(errorMsg,errorCode);
                }
            }

            @Override
            public void onSuccess(Response<ActiveRedPackageResult> response) {
                if (mListener != null) {
                    // The response body is never read; onSuccess always receives null.
                    mListener.onSuccess(null);
                }
            }
        });
        return command;
    }

    public void activeRedPackage(String id) {
        newHttpCommand(id).execute();
    }
}
