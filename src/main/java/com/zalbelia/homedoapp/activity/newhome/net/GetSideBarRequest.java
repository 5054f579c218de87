/*
 * Fetches a GetSideBarRespBean through GetSideBarRespCmd, sending no parameters, and hands the
 * outcome to mListener from BaseHttpRequest. getSideBarRes creates a new command for each call,
 * attaches a callback that forwards success or failure, and executes it.
 */
package com.zalbelia.homedoapp.activity.newhome.net;

import android.content.Context;

import com.zalbelia.homedoapp.activity.newhome.bean.GetSideBarRespBean;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class GetSideBarRequest extends BaseHttpRequest<GetSideBarRespBean> {
    private Context mContext;

    public GetSideBarRequest(Context context) {
        mContext = context;
    }

    /**
     * Empty, because this request sends no fields.
     */
    private RequestParams getParams() {
        RequestParams p = new RequestParams();
        return p;
    }

    private HttpCommand newCommand() {
        HttpCommand cmd = new GetSideBarRespCmd(mContext, getParams());
        cmd.setCallback(new NewBaseCallback<GetSideBarRespBean>() {
            @Override
            public void onSuccess(Response<GetSideBarRespBean> response) {
                if (null != mListener) {
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String message, int errorCode) {
                if (null != mListener) {
                    // The message and code arrive exactly as the callback received them.
                    mListener.onFailed(message, errorCode);
                }
            }
        });
        return cmd;
    }

    /**
     * Each call triggers a separate request; nothing here suppresses duplicates.
     */
    public void getSideBarRes() {
        HttpCommand cmd = newCommand();
        cmd.execute();
    }
}
