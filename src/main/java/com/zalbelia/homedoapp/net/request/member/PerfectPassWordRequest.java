/*
 * Sends a new password and an optional referrer phone as JSON fields, and hands the server's
 * StringResult to the listener. request builds the parameters, wraps them in a PerfectPassWordCmd
 * whose callback passes on failure codes and the response body, and executes the command straight
 * away. Each call builds a fresh command, so earlier calls leave no state behind.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.net.http.member.PerfectPassWordCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 业务功能描述：完善信息，设置密码
 */

public class PerfectPassWordRequest extends BaseHttpRequest<StringResult> {
    private Context mContext;

    public PerfectPassWordRequest(Context context) {
        this.mContext = context;
    }

    private RequestParams getParams(String pwd, String referrerPhone) {
        RequestParams box = new RequestParams();
        box.putJson("passWord", pwd);
        // A null or empty referrer phone is sent as an empty string, so the "recommended" key is
        // always present. The password gets no such check and is sent as given.
        box.putJson("recommended", TextUtils.isEmpty(referrerPhone)?"":referrerPhone);
        return box;
    }

    private HttpCommand newHttpCommand(String pwd, String referrerPhone) {
        RequestParams params = getParams(pwd, referrerPhone);
        HttpCommand httpCommand = new PerfectPassWordCmd(mContext, params);
        httpCommand.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onFailed(String customMessage, int code) {
                if (mListener != null)
                    mListener.onFailed(customMessage, code);
            }

            @Override
            public void onSuccess(Response<StringResult> response) {
                // The response body goes to the listener unchanged; no binding or conversion step
                // runs between the server result and the caller.
                if (mListener != null)
                    mListener.onSuccess(response.body());
            }
        });
        return httpCommand;
    }


    public void request(String pwd, String referrerPhone) {
        newHttpCommand(pwd, referrerPhone).execute();
    }
}
