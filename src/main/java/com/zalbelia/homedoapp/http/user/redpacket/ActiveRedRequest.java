/*
 * Activates a red package by its key. request sends the key as the "redKey" parameter and runs an
 * ActiveRedPackageCmd. The callback forwards either the failure message and code or the
 * ActiveRedPackageResult body to the inherited listener.
 */
package com.zalbelia.homedoapp.http.user.redpacket;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.ActiveRedPackageResult;
import com.zalbelia.homedoapp.net.http.member.ActiveRedPackageCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 激活红包
 */
public class ActiveRedRequest extends BaseHttpRequest<Object> {

    private Context mContext;

    public ActiveRedRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String redKey) {
        RequestParams params = new RequestParams();
        params.putParams("redKey", redKey);
        return params;
    }

    private HttpCommand newHttpCommand(String redKey) {
        HttpCommand command = new ActiveRedPackageCmd(mContext, getParams(redKey));
        // Because the request is declared over Object, the listener gets the
        // ActiveRedPackageResult body untyped; with no listener set, the result is dropped.
        command.setCallback(new BaseCallback<ActiveRedPackageResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<ActiveRedPackageResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void request(String redKey) {
        newHttpCommand(redKey).execute();
    }
}
