/*
 * Fetches the user's extended profile through GetUserInfoCmd with empty parameters and passes the
 * raw GetUserInfoResult body to the listener. This differs from the api.user ExtendRequest, which
 * reshapes the same response into an AccountInfoBean. sendRequest builds a fresh command each
 * time, and failures forward the message and code.
 */
package com.zalbelia.homedoapp.http.request.extend;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.GetUserInfoResult;
import com.zalbelia.homedoapp.net.http.member.GetUserInfoCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 获取用户扩展信息（后台检查服务启动时请求）
 */
public class ExtendRequest extends BaseHttpRequest<GetUserInfoResult> {

    private Context mContext;

    public ExtendRequest(Context context) {
        mContext = context;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand command = new GetUserInfoCmd(mContext, new RequestParams());
        command.setCallback(new NewBaseCallback<GetUserInfoResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<GetUserInfoResult> response) {
                if (mListener != null) {
                    // There is no null handling here: an empty response body reaches the listener
                    // as null, so listeners must check it before reading data.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void sendRequest() {
        newHttpCommand().execute();
    }
}
