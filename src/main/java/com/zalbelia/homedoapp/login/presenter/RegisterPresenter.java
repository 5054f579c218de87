/*
 * Drives the first registration step: request an SMS code, then verify it. start creates the
 * RegisterViewDataGetter and hooks its listener. It must run before sendSmsCode or register, which
 * otherwise hit a null dataGetter. Every request failure comes back as onSmsError with the
 * getter's error type, and a verified code returns the phone and code through onCodeVerified.
 */
package com.zalbelia.homedoapp.login.presenter;

import android.content.Context;

import com.zalbelia.homedoapp.getter.user.login.RegisterViewDataGetter;

/**
 * 注册第一步：发送短信验证码并校验，校验通过后回调 onCodeVerified
 */
public class RegisterPresenter {

    public interface SmsCodeCallback {
        void onSmsSent(String hashKey);

        void onSmsFinished();

        void onCodeVerified(String phone, String code);

        /**
         * code 为 RegisterViewDataGetter 的 FAIL_CODE_* 之一
         */
        void onSmsError(String error, int code);
    }

    private Context context;
    private RegisterViewDataGetter dataGetter;
    private SmsCodeCallback callback;

    public RegisterPresenter(Context context) {
        this.context = context;
    }

    public void setCallback(SmsCodeCallback callback) {
        this.callback = callback;
    }

    /**
     * 建立请求并挂上回调，须在 sendSmsCode / register 之前调用
     */
    public void start() {
        dataGetter = new RegisterViewDataGetter(context);
        dataGetter.setOnRegisterViewDataListener(new RegisterViewDataGetter.IRegisterViewDataListener() {
            @Override
            public void failRequest(String msg, int errorType) {
                if (callback != null) {
                    callback.onSmsError(msg, errorType);
                }
            }

            @Override
            public void successGetValidateCode(String imgUrl) {
            }

            @Override
            public void successGetSmsCode(String smsCode) {
                if (callback != null) {
                    // The two callbacks fire back to back, in this order: onSmsSent with the
                    // string the getter delivers, then onSmsFinished.
                    callback.onSmsSent(smsCode);
                    callback.onSmsFinished();
                }
            }

            @Override
            public void successCheckPhone() {
            }

            @Override
            public void successVertifySmsCode(String phone, String smsCode) {
                if (callback != null) {
                    callback.onCodeVerified(phone, smsCode);
                }
            }
        });
    }

    /**
     * 发送短信验证码
     *
     * @param captcha 图形验证码
     */
    public void sendSmsCode(String captcha, String phone) {
        dataGetter.getSmsCode(phone, captcha);
    }

    /**
     * 校验短信验证码
     */
    public void register(String code, String captcha, String phone) {
        // The arguments are reordered for the getter: phone first, then the SMS code, then the
        // captcha.
        dataGetter.vertifySmsCode(phone, code, captcha);
    }
}
