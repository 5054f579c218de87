/*
 * Checks whether a mobile number is available for registration. checkPhone puts the number under
 * "mobile", builds a CheckValidatePhoneCmd with a callback, and executes it. Failures reach
 * mListener unchanged. Success passes the data string of the CommonStringResult body. Nothing is
 * delivered when no listener is set.
 */
package com.zalbelia.homedoapp.net.request.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.bean.CommonStringResult;
import com.zalbelia.homedoapp.net.http.user.login.CheckValidatePhoneCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

/**
 * 注册手机号是否可用接口
 */
public class CheckPhoneRequest extends BaseHttpRequest<String> {
    private Context context;

    public CheckPhoneRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(String phoneNum) {
        RequestParams params = new RequestParams();
        // The key is "mobile", unlike the account-existence check, which sends "text", so the two
        // phone checks fill different fields.
        params.putParams("mobile", phoneNum);
        return params;
    }

    private HttpCommand newHttpCommand(String phoneNum) {
        RequestParams params = getParams(phoneNum);
        HttpCommand httpCommand = new CheckValidatePhoneCmd(context, params);
        NewBaseCallback<CommonStringResult> baseCallback = new NewBaseCallback<CommonStringResult>() {
            @Override
            public void onFailed(String errMsg, int errCode) {
                if (null != mListener) {
                    mListener.onFailed(errMsg, errCode);
                }
            }

            @Override
            public void onSuccess(retrofit2.Response<CommonStringResult> response) {
                if (null != mListener) {
                    // Only the data field is forwarded, and the body is expected to be non-null
                    // here.
                    mListener.onSuccess(response.body().getData());
                }
            }
        };
        httpCommand.setCallback(baseCallback);
        return httpCommand;
    }


    /**
     * Builds and executes a fresh command on each call; the answer comes through mListener.
     */
    public void checkPhone(String phoneNum) {
        HttpCommand httpCommand = newHttpCommand(phoneNum);
        httpCommand.execute();
    }
}
