/*
 * Sends one orderWorkId through a UserLookupWorkDrawCmd and hands the reply, a
 * UserLookupWorkDrawBean, to the inherited mListener. request calls getHttpCommand, which builds
 * the parameters, wraps them in the command and attaches a callback relaying failure or the
 * response body. request then executes the command.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.UserLookupWorkDrawBean;
import com.zalbelia.homedoapp.business.findproject.net.http.UserLookupWorkDrawCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class UserLookupWorkDrawRequest extends BaseHttpRequest<UserLookupWorkDrawBean> {
    private Context context;

    public UserLookupWorkDrawRequest(Context context) {
        this.context = context;
    }

    /**
     * Builds a new command on every call. The context stored at construction is shared by all of
     * them.
     */
    private HttpCommand getHttpCommand(String orderWorkId) {
        RequestParams params = getParams(orderWorkId);
        //建立请求对象
        HttpCommand mHttpCommand = new UserLookupWorkDrawCmd(context, params);
        mHttpCommand.setCallback(new NewBaseCallback<UserLookupWorkDrawBean>() {

            @Override
            public void onFailed(String error, int errorType) {
                // mListener is inherited and may be unset, so both callbacks check it before use.
                if (mListener != null) {
                    mListener.onFailed(error, errorType);
                }
            }

            @Override
            public void onSuccess(Response<UserLookupWorkDrawBean> t) {
                if (mListener != null) {
                    mListener.onSuccess(t.body());
                }
            }
        });
        return mHttpCommand;
    }

    private RequestParams getParams(String orderWorkId) {
        RequestParams params = new RequestParams();
        // orderWorkId is put as given, with no check here, so a null or empty id is passed
        // straight to putParams.
        params.putParams("orderWorkId", orderWorkId);

        return params;
    }
    public void request(String orderWorkId) {
        HttpCommand command = getHttpCommand(orderWorkId);
        //执行请求
        command.execute();
    }
}
