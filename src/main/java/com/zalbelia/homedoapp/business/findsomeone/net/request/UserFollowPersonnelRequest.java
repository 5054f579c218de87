/*
 * Fetches one page of the personnel the user follows and passes the parsed UserFollowPersonnelBean
 * to the base class's mListener. request(pageNum, pageSize) builds the paging parameters.
 * getHttpCommand wraps them in a UserFollowPersonnelCmd with the stored Context plus a relaying
 * callback, and the command is executed at once.
 */
package com.zalbelia.homedoapp.business.findsomeone.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findsomeone.bean.UserFollowPersonnelBean;
import com.zalbelia.homedoapp.business.findsomeone.net.http.UserFollowPersonnelCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class UserFollowPersonnelRequest extends BaseHttpRequest<UserFollowPersonnelBean> {

    private Context context;

    public UserFollowPersonnelRequest(Context context) {
        this.context = context;
    }

    private HttpCommand getHttpCommand(int pageNum, int pageSize) {
        RequestParams params = getParams(pageNum, pageSize);
        HttpCommand cmd = new UserFollowPersonnelCmd(context, params);
        // Failure passes the message and status code through unchanged, and success passes only
        // the response body. If no listener is set, either outcome is dropped.
        cmd.setCallback(new NewBaseCallback<UserFollowPersonnelBean>() {
            @Override
            public void onFailed(String errorMsg, int statusCode) {
                if (mListener != null) mListener.onFailed(errorMsg, statusCode);
            }

            @Override
            public void onSuccess(Response<UserFollowPersonnelBean> response) {
                if (mListener != null) mListener.onSuccess(response.body());

            }
        });
        return cmd;
    }

    /**
     * Both values are added with putParams as given, with no range check. For example, request(1,
     * 10) sends pageNum 1 and pageSize 10.
     */
    private RequestParams getParams(int pageNum, int pageSize) {
        RequestParams params = new RequestParams();
        params.putParams("pageNum", pageNum);
        params.putParams("pageSize", pageSize);
        return params;
    }

    public void request(int pageNum, int pageSize) {
        HttpCommand cmd = getHttpCommand(pageNum, pageSize);
        cmd.execute();
    }
}
