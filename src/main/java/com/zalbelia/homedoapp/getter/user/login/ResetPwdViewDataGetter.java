/*
 * Wraps a single password-reset request. requestForget sends the account name, the validate code
 * and the new password. The outcome arrives at successReset or failReset, and it is dropped while
 * no listener is set.
 */
package com.zalbelia.homedoapp.getter.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.net.request.user.login.ForgetPwdRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

public class ResetPwdViewDataGetter {
    private Context mContext;
    private ForgetPwdRequest mForgetRequest;
    private IResetViewDataGetterListener mListener;

    public interface IResetViewDataGetterListener {
        void failReset(String msg, int code);

        void successReset();
    }

    public ResetPwdViewDataGetter(Context cxt) {
        mContext = cxt;
        this.initForgetRequest();
    }

    private void initForgetRequest() {
        mForgetRequest = new ForgetPwdRequest(mContext);
        // A raw listener type is used, so the result arrives as an Object and is ignored.
        mForgetRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object data) {
                if (mListener != null) mListener.successReset();
            }

            @Override
            public void onFailed(String msg, int code) {
                // The server's code is replaced by 0, so only the message reaches the screen.
                if (mListener != null) mListener.failReset(msg, 0);
            }

        });
    }

    public void requestForget(String name, String validateCode, String pwd) {
        mForgetRequest.requestForgetPwd(name, validateCode, pwd);
    }

    public void setOnIResetViewDataGetterListener(IResetViewDataGetterListener listener) {
        this.mListener = listener;
    }
}
