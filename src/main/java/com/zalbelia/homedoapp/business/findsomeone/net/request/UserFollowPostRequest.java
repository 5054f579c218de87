/*
 * Fetches one page of posts the user follows and hands the UserFollowPostBean to mListener. Unlike
 * its sibling requests, request() builds the parameters itself and passes them into
 * getHttpCommand. That method only wires up the UserFollowPostCmd and its callback before
 * execute() is called.
 */
package com.zalbelia.homedoapp.business.findsomeone.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findsomeone.bean.UserFollowPostBean;
import com.zalbelia.homedoapp.business.findsomeone.net.http.UserFollowPostCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class UserFollowPostRequest extends BaseHttpRequest<UserFollowPostBean> {

    private Context context;

    public UserFollowPostRequest(Context context) {
        this.context = context;
    }

    /**
     * The callback checks mListener on each outcome, so nothing is reported if none is set.
     * Success forwards only response.body().
     */
    private HttpCommand getHttpCommand(RequestParams params) {
        HttpCommand cmd = new UserFollowPostCmd(context, params);
        cmd.setCallback(new NewBaseCallback<UserFollowPostBean>() {
            @Override
            public void onFailed(String errorMsg, int statusCode) {
                if (mListener != null) mListener.onFailed(errorMsg, statusCode);
            }

            @Override
            public void onSuccess(Response<UserFollowPostBean> response) {
                if (mListener != null) mListener.onSuccess(response.body());

            }
        });
        return cmd;
    }

    /**
     * page and size go out under the keys pageNum and pageSize via putParams, unchecked. For
     * example, request(2, 20) sends pageNum 2 and pageSize 20.
     */
    private RequestParams getParams(int page, int size) {
        RequestParams params = new RequestParams();
        params.putParams("pageNum", page);
        params.putParams("pageSize", size);
        return params;
    }

    public void request(int page, int size) {
        RequestParams params = getParams(page, size);
        HttpCommand cmd = getHttpCommand(params);
        cmd.execute();
    }
}
