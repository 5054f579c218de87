/*
 * Submits a new password together with the phone and SMS code, and turns the getter's result into
 * ResetPwdCallback calls. The getter and its listener are built in the constructor, so
 * resetPassword can be called at once. Results that arrive while no callback is set are dropped.
 */
package com.zalbelia.homedoapp.login.presenter;

import android.content.Context;

import com.zalbelia.homedoapp.getter.user.login.ResetPwdViewDataGetter;

/**
 * 重置密码：用手机号、短信验证码和新密码提交
 */
public class ResetPwdPresenter {

    public interface ResetPwdCallback {
        void onResetSuccess();

        void onResetFailed(String message, int code);
    }

    private ResetPwdViewDataGetter dataGetter;
    private ResetPwdCallback callback;

    public ResetPwdPresenter(Context context) {
        dataGetter = new ResetPwdViewDataGetter(context);
        dataGetter.setOnIResetViewDataGetterListener(new ResetPwdViewDataGetter.IResetViewDataGetterListener() {
            @Override
            public void failReset(String msg, int code) {
                if (callback != null) {
                    callback.onResetFailed(msg, code);
                }
            }

            @Override
            public void successReset() {
                if (callback != null) {
                    callback.onResetSuccess();
                }
            }
        });
    }

    public void setCallback(ResetPwdCallback callback) {
        this.callback = callback;
    }

    public void resetPassword(String phone, String code, String pwd) {
        // Passed straight to requestForget with no checks here, so callers validate the inputs
        // first.
        dataGetter.requestForget(phone, code, pwd);
    }
}
