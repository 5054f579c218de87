/*
 * Fetches the home page search types. requestHomeSearchType() creates a HomeSearchTypeCmd with an
 * empty parameter set and passes the parsed HomeSearchTypeBean or the failure to the inherited
 * mListener.
 */
package com.zalbelia.homedoapp.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.HomeSearchTypeBean;
import com.zalbelia.homedoapp.net.http.HomeSearchTypeCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * description:首页搜索类型
 */
public class HomeSearchTypeRequest extends BaseHttpRequest<HomeSearchTypeBean> {
    private Context context;


    public HomeSearchTypeRequest(Context context) {
        this.context = context;
    }

    /**
     * Sends no fields, but the command still needs a RequestParams instance.
     */
    private RequestParams getParams() {
        RequestParams params = new RequestParams();

        return params;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand httpCommand = new HomeSearchTypeCmd(context, getParams());
        // Both paths are skipped when no listener is set, so a request made without one has no
        // visible effect.
        httpCommand.setCallback(new NewBaseCallback<HomeSearchTypeBean>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<HomeSearchTypeBean> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    /**
     * Creates and executes a new command on each call.
     */
    public void requestHomeSearchType() {
        HttpCommand cmd = newHttpCommand();
        cmd.execute();
    }
}
