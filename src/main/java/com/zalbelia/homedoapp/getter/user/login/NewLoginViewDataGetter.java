/*
 * Drives two requests for a phone-based login screen, a phone check and an SMS code request, and
 * reports both to IRegisterViewDataListener. getSmsCode records the phone and code in a holder
 * before sending. A failed phone check clears that holder. Failures from both requests carry the
 * same errorType, FAIL_CODE_GET_SMS_CODE.
 */
package com.zalbelia.homedoapp.getter.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.net.request.user.login.CheckPhoneRequest;
import com.zalbelia.homedoapp.net.request.user.login.GetSmsCodeRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

public class NewLoginViewDataGetter {
    /**
     * Values passed as errorType to failRequest. In this class only FAIL_CODE_GET_SMS_CODE is ever
     * used.
     */
    public static final int FAIL_CODE_GET_VALIDATE = 1;// 获取验证码失败
    public static final int FAIL_CODE_GET_SMS_CODE = 2;// 获取短信验证码失败
    public static final int FAIL_CODE_VERTIFY_SMSCODE = 3;//校验短信验证码失败

    private Context mContext;

    private GetSmsCodeRequest mSmsCodeRequest;
    private CheckPhoneRequest mCheckPhoneRequest;
    private IRegisterViewDataListener listener;
    /**
     * Scratch values for the current attempt, written by getSmsCode and cleared by initalTemp. It
     * has public fields and no locking.
     */
    private TempParmsHolder mTempHolder = new TempParmsHolder();

    public static class TempParmsHolder {
        public String phone;
        public String validateCode;
        public String smsCode;
    }

    public interface IRegisterViewDataListener {
        void failRequest(String msg, int errorType);

        void successGetSmsCode(String smsCode);

        void successCheckPhone();
    }

    public NewLoginViewDataGetter(Context cxt) {
        mContext = cxt;
        initRequest();
    }

    private void initCheckPhone() {
        mCheckPhoneRequest = new CheckPhoneRequest(mContext);

        mCheckPhoneRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {

            @Override
            public void onSuccess(String data) {
                if (listener != null) {
                    listener.successCheckPhone();
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                // The holder is cleared before the listener is told, so the listener already sees
                // the reset values.
                initalTemp();
                if (listener != null) {
                    // A failed phone check reports the same errorType as a failed SMS request.
                    listener.failRequest(msg, FAIL_CODE_GET_SMS_CODE);
                }
            }
        });
    }

    private void initGetSmsCodeCode() {
        mSmsCodeRequest = new GetSmsCodeRequest(mContext);
        mSmsCodeRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
            @Override
            public void onFailed(String msg, int code) {
                if (listener != null) {
                    listener.failRequest(msg, FAIL_CODE_GET_SMS_CODE);
                }
            }

            @Override
            public void onSuccess(String data) {
                if (listener != null) {
                    listener.successGetSmsCode(data);
                }
            }
        });
    }

    private void initRequest() {
        initGetSmsCodeCode();
        initCheckPhone();
    }

    private void initalTemp() {
        mTempHolder.phone = null;
        mTempHolder.validateCode = null;
        mTempHolder.smsCode = null;
    }

    public void checkPhone(String phone) {
        mCheckPhoneRequest.checkPhone(phone);
    }

    public void getSmsCode(String phone, String code) {
        mTempHolder.phone = phone;
        mTempHolder.validateCode = code;
        // The third argument is fixed at "4". RegisterViewDataGetter sends "16" for the same call.
        mSmsCodeRequest.requestSmsCode(phone, code, "4");
    }

    public void setOnRegisterViewDataListener(IRegisterViewDataListener listener) {
        this.listener = listener;
    }
}
