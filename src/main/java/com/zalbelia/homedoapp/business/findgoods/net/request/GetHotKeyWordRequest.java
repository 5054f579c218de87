/*
 * Fetches the hot search keywords through HotKeyWordCmd. request builds a command with an empty
 * RequestParams, so the caller supplies no input. The callback forwards the HotKeyWordResult body,
 * or the error message and code, to mListener when a listener is set.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.search.HotKeyWordResult;
import com.zalbelia.homedoapp.business.findgoods.net.http.HotKeyWordCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class GetHotKeyWordRequest extends BaseHttpRequest<HotKeyWordResult> {

    /**
     * Context passed to each HotKeyWordCmd.
     */
    private Context context;

    public GetHotKeyWordRequest(Context context) {
        this.context = context;
    }

    /**
     * 用来获取 RequestCommand对象
     */
    private HttpCommand getHttpCommand() {
        RequestParams params = getParams();
        HttpCommand httpCommand = new HotKeyWordCmd(context, params);
        httpCommand.setCallback(new NewBaseCallback<HotKeyWordResult>() {
            @Override
            public void onFailed(String errorMsg, int resultCode) {
                if (mListener != null) {
                    mListener.onFailed(errorMsg, resultCode);
                }
            }

            @Override
            public void onSuccess(Response<HotKeyWordResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });

        return httpCommand;
    }

    /**
     * 组装参数
     */
    private RequestParams getParams() {
        // No entries are added. An empty RequestParams is still created because the command's
        // constructor takes one.
        RequestParams requestParams = new RequestParams();

        return requestParams;
    }

    /**
     * 获取热词
     */
    public void request() {
        // A new command is built and sent on every call.
        getHttpCommand().execute();
    }
}
