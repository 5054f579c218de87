/*
 * Fetches one page of MemberCardLogBean records for the account held in UserInfoConfig, with the
 * page size fixed at 10. request gets its command from getHttpCommand, which builds the
 * parameters, wraps them in a VipCardLogCmd and attaches a callback forwarding failure or the
 * response body to the inherited mListener. request then executes it.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.MemberCardLogBean;
import com.zalbelia.homedoapp.business.findproject.net.http.VipCardLogCmd;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class VipCardLogRequest extends BaseHttpRequest<MemberCardLogBean> {
    private Context context;

    public VipCardLogRequest(Context context) {
        this.context = context;
    }

    /**
     * Builds and executes a new command on each call; nothing is kept between calls.
     */
    public void request(int page) {
        HttpCommand command = getHttpCommand(page);
        //执行请求
        command.execute();
    }

    private HttpCommand getHttpCommand(int page) {
        RequestParams params = getParams(page);
        //建立请求对象
        HttpCommand mHttpCommand = new VipCardLogCmd(context, params);

        mHttpCommand.setCallback(new NewBaseCallback<MemberCardLogBean>() {

            @Override
            public void onFailed(String error, int errorType) {
                // mListener may be unset, so each callback checks it before relaying.
                if (mListener != null) {
                    mListener.onFailed(error, errorType);
                }
            }

            @Override
            public void onSuccess(Response<MemberCardLogBean> t) {
                if (mListener != null) {
                    mListener.onSuccess(t.body());
                }
            }
        });
        return mHttpCommand;
    }

    /**
     * Callers choose only the page: request(2) sends page 2 with size 10 and the current
     * accountId.
     */
    private RequestParams getParams(int page) {
        RequestParams params = new RequestParams();
        // The account id is read when each request is built, so it follows whichever account is
        // current at call time.
        params.putParams("accountId", UserInfoConfig.getInstance(context).getAccountId());
        params.putParams("size", 10);
        params.putParams("page", page);
        return params;
    }
}
