/*
 * Loads a GetMoreApplicationBean through GetMoreApplicationCmd with an empty parameter set.
 * getMoreApplication builds a fresh command, attaches a callback that passes the success body or
 * the failure message and code to mListener from BaseHttpRequest, and executes it. Nothing is
 * cached, so each call goes to the command again.
 */
package com.zalbelia.homedoapp.activity.newhome.net;

import android.content.Context;

import com.zalbelia.homedoapp.activity.newhome.bean.GetMoreApplicationBean;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class GetMoreApplicationRequest extends BaseHttpRequest<GetMoreApplicationBean> {
    private Context mContext;

    public GetMoreApplicationRequest(Context context) {
        mContext = context;
    }

    /**
     * No inputs are needed, so the params stay empty.
     */
    private RequestParams getParams() {
        RequestParams p = new RequestParams();
        return p;
    }

    private HttpCommand newCommand() {
        HttpCommand cmd = new GetMoreApplicationCmd(mContext, getParams());
        cmd.setCallback(new NewBaseCallback<GetMoreApplicationBean>() {
            @Override
            public void onSuccess(Response<GetMoreApplicationBean> response) {
                if (null != mListener) {
                    // The body is forwarded without a null check.
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String message, int errorCode) {
                if (null != mListener) {
                    mListener.onFailed(message, errorCode);
                }
            }
        });
        return cmd;
    }

    /**
     * Results come back only through mListener, so set it before calling.
     */
    public void getMoreApplication() {
        HttpCommand cmd = newCommand();
        cmd.execute();
    }
}
