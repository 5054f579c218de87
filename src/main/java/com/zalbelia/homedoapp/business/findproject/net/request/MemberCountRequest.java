/*
 * Asks for a MemberCountBean for the account id held by UserInfoConfig. getParams reads that id,
 * and getHttpCommand wraps it in a MemberCountCmd with a callback that forwards to the inherited
 * mListener. request builds and executes a new command on each call.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.MemberCountBean;
import com.zalbelia.homedoapp.business.findproject.net.http.MemberCountCmd;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class MemberCountRequest extends BaseHttpRequest<MemberCountBean> {

    /**
     * Used both to build the command and to look up UserInfoConfig, so it must be non-null before
     * request runs; the constructor is the only place it is set.
     */
    private Context context;

    public MemberCountRequest(Context context) {
        this.context = context;
    }


    private HttpCommand getHttpCommand() {
        RequestParams params = getParams();
        HttpCommand httpCommand = new MemberCountCmd(context, params);

        // The listener receives msg and code on failure, or response.body() on success; nothing
        // happens when mListener is null.
        httpCommand.setCallback(new NewBaseCallback<MemberCountBean>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<MemberCountBean> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    private RequestParams getParams() {
        RequestParams params = new RequestParams();
        // The account id is read when each request is built, not at construction, so an account
        // change between calls is reflected in the next request.
        params.putParams("accountId", UserInfoConfig.getInstance(context).getAccountId());
        return params;
    }

    /*
       * 业务入口：获取会员卡数量
       * */
    public void request() {
        getHttpCommand().execute();
    }
}
