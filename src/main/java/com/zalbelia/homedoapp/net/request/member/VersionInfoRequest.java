/*
 * Fetches version information and passes the VersionInfoResult body to the listener unchanged,
 * with no binding step. requestVersionInfo builds a VersionInfoCmd over empty parameters, attaches
 * a callback that forwards failure or success to mListener when one is set, and executes it.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.VersionInfoResult;
import com.zalbelia.homedoapp.net.http.member.VersionInfoCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class VersionInfoRequest extends BaseHttpRequest<VersionInfoResult> {
    private Context context;

    public VersionInfoRequest(Context context) {
        this.context = context;
    }

    /**
     * No parameters are added, so what the request carries depends entirely on VersionInfoCmd.
     */
    private RequestParams getParams() {
        //构造一个请求参数对象
        RequestParams request = new RequestParams();
        return request;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand command = new VersionInfoCmd(context,this.getParams());
        command.setCallback(new NewBaseCallback<VersionInfoResult>() {

            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null)
                    mListener.onFailed(msg, code);
            }

            @Override
            public void onSuccess(Response<VersionInfoResult> response) {
                if (mListener != null)
                    mListener.onSuccess(response.body());
            }
        });
        return command;
    }

    /**
     * Builds a fresh command for each call; nothing is kept between calls.
     */
    public void requestVersionInfo() {
        HttpCommand command = this.newHttpCommand();
        command.execute();
    }
}
