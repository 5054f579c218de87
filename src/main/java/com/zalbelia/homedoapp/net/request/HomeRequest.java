/*
 * Loads the home page data. requestHome() creates a HomeCmd with an empty parameter set and passes
 * the resulting HomeData body or the failure to the inherited mListener.
 */
package com.zalbelia.homedoapp.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.HomeData;
import com.zalbelia.homedoapp.net.http.HomeCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.NotchUtils;

import retrofit2.Response;

/**
 * description:首页数据
 */
public class HomeRequest extends BaseHttpRequest<HomeData> {
    private Context context;


    public HomeRequest(Context context) {
        this.context = context;
    }

    /**
     * Adds no parameters. Its only side effect is logging the value that NotchUtils.notchsupport
     * returns for this context, which happens before the command is built.
     */
    private RequestParams getParams() {
        RequestParams params = new RequestParams();
        LogUtil.e("刘海屏高度：" + NotchUtils.notchsupport(context));
        return params;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand httpCommand = new HomeCmd(context, getParams());
        // Both paths check mListener first, so a missing listener drops the result without any
        // error.
        httpCommand.setCallback(new NewBaseCallback<HomeData>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<HomeData> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    /**
     * Builds a new command on every call, so calling it again sends another request.
     */
    public void requestHome() {
        HttpCommand cmd = newHttpCommand();
        cmd.execute();
    }
}
