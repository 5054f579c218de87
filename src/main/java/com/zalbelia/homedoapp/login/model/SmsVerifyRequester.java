/*
 * Runs the forgotten-password SMS steps: send a code to a phone, then verify the code the user
 * enters. start must be called first, because it creates the ForgetPwdDataGetter and attaches the
 * listener that both steps rely on. Calling sendSmsCode or verifySmsCode before start throws a
 * NullPointerException on dataGetter. The phone stored by sendSmsCode is the one onSmsCodeSent
 * reports back.
 */
package com.zalbelia.homedoapp.login.model;

import android.content.Context;

import com.zalbelia.homedoapp.getter.user.login.ForgetPwdDataGetter;

/**
 * 找回密码：发送短信验证码并校验
 */
public class SmsVerifyRequester {

    public interface SmsVerifyListener {
        void onSmsCodeSent(String phone);

        void onVerified(String phone, String smsCode);

        void onFailed(String errorMsg, int errorCode);
    }

    private Context context;
    private ForgetPwdDataGetter dataGetter;
    private SmsVerifyListener listener;
    /**
     * Set only by sendSmsCode; verifySmsCode leaves it unchanged.
     */
    private String phone;

    public SmsVerifyRequester(Context context) {
        this.context = context;
    }

    public void setListener(SmsVerifyListener listener) {
        this.listener = listener;
    }

    /**
     * 建立请求并挂上回调，须在 sendSmsCode / verifySmsCode 之前调用
     */
    public void start() {
        dataGetter = new ForgetPwdDataGetter(context);
        dataGetter.setOnForgetPwdDataListener(new ForgetPwdDataGetter.IForgetPwdDataListener() {
            @Override
            public void successGetSmsCode(String motionKey) {
                if (listener != null) {
                    listener.onSmsCodeSent(phone);
                }
            }

            @Override
            public void failRequest(String msg, int code) {
                if (listener != null) {
                    listener.onFailed(msg, code);
                }
            }

            @Override
            public void successVertifySmsCode(String phone, String smsCode) {
                if (listener != null) {
                    listener.onVerified(phone, smsCode);
                }
            }

            @Override
            public void successGetValidateCode(String validateCode) {
            }
        });
    }

    /**
     * @param validateCode 图形验证码
     */
    public void sendSmsCode(String validateCode, String phone) {
        this.phone = phone;
        dataGetter.getSmsCode(phone, validateCode);
    }

    /**
     * @param validateCode 图形验证码
     */
    public void verifySmsCode(String validateCode, String smsCode, String phone) {
        dataGetter.vertifySmsCode(phone, smsCode, validateCode);
    }
}
