/*
 * Wraps three separate requests for a phone-number change: sending an SMS code, verifying it, and
 * submitting the new phone with the code. Each request has its own callback that forwards success
 * to a matching listener method and maps any failure to a fixed stage constant in place of the
 * server's code. Nothing here enforces the order of the three calls; each public method starts its
 * request independently, and results are dropped while no listener is set.
 */
package com.zalbelia.homedoapp.getter.member;

import android.content.Context;

import com.zalbelia.homedoapp.net.request.member.ModifyPhoneRequest;
import com.zalbelia.homedoapp.net.request.user.login.GetSmsCodeRequest;
import com.zalbelia.homedoapp.net.request.user.login.VertifySmsCodeRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

public class ModifyPhoneDataGetter {

    /**
     * Stage codes passed to failRequest so a caller can tell which step failed.
     */
    public static final int FAIL_CODE_GET_VALIDATE_CODE = 1;
    public static final int FAIL_CODE_GET_SMS_CODE = 2;
    public static final int FAIL_CODE_VERTIFY_SMS_CODE = 3;
    public static final int FAIL_CODE_MODIFY_PHONE = 4;

    private Context mContext;
    private GetSmsCodeRequest mSmsCodeRequest;
    private VertifySmsCodeRequest mVertifySmsCodeRequest;
    private ModifyPhoneRequest mModifyPhoneRequest;

    private IModifyPhoneDataListener listener;

    public ModifyPhoneDataGetter(Context context) {
        this.mContext = context;
        initRequest();
    }

    private void initRequest() {
        initGetSmsCodeCode();
        initVertifySmsCodeRequest();
        initModifyPhoneRequest();
    }

    private void initGetSmsCodeCode() {
        mSmsCodeRequest = new GetSmsCodeRequest(mContext);
        mSmsCodeRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
            @Override
            public void onFailed(String errorMsg, int code) {
                if (listener != null) {
                    // Example: a failed SMS-code send reaches the listener as failRequest(message,
                    // 2), whatever code the server returned.
                    listener.failRequest(errorMsg, FAIL_CODE_GET_SMS_CODE);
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

    private void initVertifySmsCodeRequest() {
        mVertifySmsCodeRequest = new VertifySmsCodeRequest(mContext);
        mVertifySmsCodeRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onFailed(String errorMsg, int code) {
                if (listener != null) {
                    listener.failRequest(errorMsg, FAIL_CODE_VERTIFY_SMS_CODE);
                }
            }

            @Override
            public void onSuccess(Object data) {
                if (listener != null) {
                    listener.successVertifySmsCode();
                }
            }
        });
    }

    private void initModifyPhoneRequest() {
        mModifyPhoneRequest = new ModifyPhoneRequest(mContext);
        mModifyPhoneRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
            @Override
            public void onFailed(String errorMsg, int code) {
                if (listener != null) {
                    listener.failRequest(errorMsg, FAIL_CODE_MODIFY_PHONE);
                }
            }

            @Override
            public void onSuccess(String data) {
                if (listener != null) {
                    listener.successModifyPhone();
                }
            }
        });
    }

    public void setOnModifyPhoneDataListener(IModifyPhoneDataListener listener) {
        this.listener = listener;
    }

    /**
     * Sends a fixed "8" as the third argument alongside the phone and image code; verification
     * sends the same value.
     */
    public void getSmsCode(String phone, String imgCode) {
        mSmsCodeRequest.requestSmsCode(phone, imgCode, "8");
    }

    /**
     * Parameters are reordered for the request: the image code goes second and the SMS code last.
     */
    public void vertifySmsCode(String phone, String smsCode, String imgCode) {
        mVertifySmsCodeRequest.verityCodeRequest(phone, imgCode, "8", smsCode);
    }

    /**
     * Only the phone and SMS code are sent; the image code is not part of this request.
     */
    public void requestModifyPhone(String phone, String smsCode) {
        mModifyPhoneRequest.requestModifyPhone(phone, smsCode);
    }

    public interface IModifyPhoneDataListener {
        void successGetSmsCode(String data);

        void successVertifySmsCode();

        void successModifyPhone();

        void failRequest(String errorMsg, int errorCode);
    }
}
