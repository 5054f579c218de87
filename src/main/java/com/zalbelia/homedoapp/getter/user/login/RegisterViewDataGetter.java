/*
 * Runs the registration steps of checking a phone, requesting an SMS code and verifying that code,
 * and reports each to IRegisterViewDataListener. The holder carries the phone and SMS code from
 * vertifySmsCode to its success callback, which hands them back to the screen. A failed phone
 * check clears the holder. The phone check and SMS request both fail with FAIL_CODE_GET_SMS_CODE,
 * and verification fails with FAIL_CODE_VERTIFY_SMSCODE.
 */
package com.zalbelia.homedoapp.getter.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.net.request.user.login.CheckPhoneRequest;
import com.zalbelia.homedoapp.net.request.user.login.GetSmsCodeRequest;
import com.zalbelia.homedoapp.net.request.user.login.VertifySmsCodeRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

public class RegisterViewDataGetter {
    public static final int FAIL_CODE_GET_VALIDATE = 1;// 获取验证码失败
    public static final int FAIL_CODE_GET_SMS_CODE = 2;// 获取短信验证码失败
    public static final int FAIL_CODE_VERTIFY_SMSCODE = 3;//校验短信验证码失败

    private Context mContext;

    private GetSmsCodeRequest mSmsCodeRequest;
    private CheckPhoneRequest mCheckPhoneRequest;
    private VertifySmsCodeRequest mVertifySmsCodeRequest;
    private IRegisterViewDataListener listener;
    /**
     * There is a single holder shared by the public methods and the callbacks. If two
     * verifications overlap, the later call overwrites the earlier one's values, and both success
     * callbacks report those later values.
     */
    private TempParmsHolder mTempHolder = new TempParmsHolder();

    public static class TempParmsHolder {
        public String phone;
        public String validateCode;
        public String smsCode;
    }

    public interface IRegisterViewDataListener {
        void failRequest(String msg, int errorType);

        void successGetValidateCode(String imgUrl);

        void successGetSmsCode(String smsCode);

        void successCheckPhone();

        void successVertifySmsCode(String phone, String smsCode);
    }

    public RegisterViewDataGetter(Context cxt) {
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
                // If a verification is still pending when this runs, its success callback will
                // report null for the phone and SMS code.
                initalTemp();
                if (listener != null) {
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
        initVertifySmsCodeRequest();
    }

    private void initVertifySmsCodeRequest() {
        mVertifySmsCodeRequest = new VertifySmsCodeRequest(mContext);
        mVertifySmsCodeRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onSuccess(Object data) {
                // The phone and code are read when the callback runs, not when the request was
                // sent.
                if (listener != null)
                    listener.successVertifySmsCode(mTempHolder.phone, mTempHolder.smsCode);
            }

            @Override
            public void onFailed(String msg, int code) {
                if (listener != null) listener.failRequest(msg, FAIL_CODE_VERTIFY_SMSCODE);
            }

        });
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
        // The fixed value "16" is sent here and in vertifySmsCode.
        mSmsCodeRequest.requestSmsCode(phone, code, "16");
    }

    public void setOnRegisterViewDataListener(IRegisterViewDataListener listener) {
        this.listener = listener;
    }

    /**
     * 验证短信验证码
     *
     * @param phone
     * @param smsCode
     */
    public void vertifySmsCode(String phone, String smsCode, String ticket) {
        // These are stored before sending so the success callback can hand them back to the
        // listener.
        mTempHolder.phone = phone;
        mTempHolder.smsCode = smsCode;
        mVertifySmsCodeRequest.verityCodeRequest(phone, ticket, "16",
                smsCode);
    }
}
