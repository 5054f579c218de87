/*
 * Fetches one page of the user's released posts, together with a mark string, and hands the
 * ReleasePostBean to mListener. request() builds the parameters, wraps them in a
 * UserReleasePostCmd with the stored Context and a relaying callback, and executes it. Each call
 * makes a new command.
 */
package com.zalbelia.homedoapp.business.findsomeone.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findsomeone.bean.ReleasePostBean;
import com.zalbelia.homedoapp.business.findsomeone.net.http.UserReleasePostCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class UserReleasePostRequest extends BaseHttpRequest<ReleasePostBean> {

    private Context context;

    public UserReleasePostRequest(Context context) {
        this.context = context;
    }

    private HttpCommand getHttpCommand(int page, int size, String mark) {
        RequestParams params = getParams(page, size, mark);
        HttpCommand cmd = new UserReleasePostCmd(context, params);
        // Failure keeps the server's message and status code, and success forwards only the body.
        // Both are dropped if mListener is null.
        cmd.setCallback(new NewBaseCallback<ReleasePostBean>() {
            @Override
            public void onFailed(String errorMsg, int statusCode) {
                if (mListener != null) mListener.onFailed(errorMsg, statusCode);
            }

            @Override
            public void onSuccess(Response<ReleasePostBean> response) {
                if (mListener != null) mListener.onSuccess(response.body());

            }
        });
        return cmd;
    }

    /**
     * Unlike the follow-list requests, paging goes through putJson under the keys page and size.
     * mark is passed through without any check.
     */
    private RequestParams getParams(int page, int size, String mark) {
        RequestParams params = new RequestParams();
        params.putJson("page", page);
        params.putJson("size", size);
        params.putJson("mark", mark);
        return params;
    }

    public void request(int page, int size, String mark) {
        HttpCommand cmd = getHttpCommand(page, size, mark);
        cmd.execute();
    }
}
