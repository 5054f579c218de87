/*
 * Drives the forgot-password SMS steps: requesting a code and then verifying it. Each step has its
 * own request object, and each request's listener forwards to one IForgetPwdDataListener.
 * Verification stores the phone and SMS code in a shared holder before sending. The success
 * callback reads them back from that holder, because the verify response does not carry them.
 */
package com.zalbelia.homedoapp.getter.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.net.request.user.login.GetSmsCodeRequest;
import com.zalbelia.homedoapp.net.request.user.login.VertifySmsCodeRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

public class ForgetPwdDataGetter {
    private Context mContext;
    private IForgetPwdDataListener listener;

    /**
     * Holds values from the most recent vertifySmsCode call. A second call before the first
     * response arrives overwrites them, and the first success then reports the newer values.
     */
    private TempParmsHolder mTempHolder = new TempParmsHolder();

    private VertifySmsCodeRequest mVertifySmsCodeRequest;
    private GetSmsCodeRequest mSmsCodeRequest;

    public ForgetPwdDataGetter(Context mContext) {
        this.mContext = mContext;

        initRequest();

    }

    private void initGetSmsCodeCode() {
        mSmsCodeRequest = new GetSmsCodeRequest(mContext);
        mSmsCodeRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
            @Override
            public void onFailed(String msg, int code) {
                if (listener != null) {
                    // Both request failures map to failRequest with the code replaced by 0.
                    listener.failRequest(msg, 0);
                }
            }

            @Override
            public void onSuccess(String motionKey) {
                if (listener != null) {
                    // The string returned by a successful SMS request is passed on to the listener
                    // unchanged.
                    listener.successGetSmsCode(motionKey);
                }
            }

        });
    }

    private void initRequest(){
        initGetSmsCodeCode();
        initVertifySmsCodeRequest();
    }


    private void initVertifySmsCodeRequest(){
            mVertifySmsCodeRequest = new VertifySmsCodeRequest(mContext);
            mVertifySmsCodeRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
                @Override
                public void onFailed(String msg, int code) {
                    if (listener != null) {
                        listener.failRequest(msg, 0);
                    }
                }

                @Override
                public void onSuccess(Object result) {
                    if (listener != null) {
                        listener.successVertifySmsCode(mTempHolder.phone, mTempHolder.smsCode);
                    }
                }
            });
    }

    public void getSmsCode(String phone, String validateCode) {
        // The same literal "1" is also passed by vertifySmsCode, so the two calls stay consistent.
        mSmsCodeRequest.requestSmsCode(phone, validateCode, "1");
    }

    public void setOnForgetPwdDataListener(IForgetPwdDataListener listener) {
        this.listener = listener;
    }

    public void vertifySmsCode(String phone, String smsCode, String validateCode) {
        // These values must be stored before the request is sent, since the success callback reads
        // them from the holder.
        mTempHolder.phone = phone;
        mTempHolder.smsCode = smsCode;
        mVertifySmsCodeRequest.verityCodeRequest(phone, validateCode, "1", smsCode);
    }

    public  static  class TempParmsHolder{
        public String phone;
        public String smsCode;
        public String validateCode;
    }

    public interface IForgetPwdDataListener {
        public void  successGetSmsCode(String motionKey);
        public void failRequest(String msg, int code);
        void successVertifySmsCode(String phone, String smsCode);

        void successGetValidateCode(String validateCode);
    }
}
