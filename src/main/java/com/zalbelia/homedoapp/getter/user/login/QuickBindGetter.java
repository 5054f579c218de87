/*
 * Links a third-party login to an account by phone in four steps: checkPhone, getSmsCode,
 * vertifySmsCode and requestBind. Each step is its own request and reports to OnQuickBindListener.
 * The class keeps no data between steps, so the caller must carry the phone, code and ticket from
 * one call to the next. A successful bind stores the returned ticket as the login state through
 * ConfigManager before the listener hears of it.
 */
package com.zalbelia.homedoapp.getter.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.bean.user.login.ThirdLoginResult;
import com.zalbelia.homedoapp.config.ConfigManager;
import com.zalbelia.homedoapp.net.request.user.login.CheckAccountRequest;
import com.zalbelia.homedoapp.net.request.user.login.GetSmsCodeRequest;
import com.zalbelia.homedoapp.net.request.user.login.QuickBindRequest;
import com.zalbelia.homedoapp.net.request.user.login.VertifySmsCodeRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.share.SharePlatform;
import com.zalbelia.homedoapp.utils.ToastUtils;

public class QuickBindGetter {
    /**
     * errorType values for failRequest. A failed verification passes the server's own code instead
     * of either value.
     */
    public static final int FAIL_CODE_GET_SMS_CODE = 10000;
    public static final int FAIL_BIND = 10001;

    private OnQuickBindListener listener;
    private QuickBindRequest mBindRequest;
    private GetSmsCodeRequest mSmsCodeRequest;
    private VertifySmsCodeRequest mVertifySmsCodeRequest;
    private CheckAccountRequest mCheckPhoneRequest;
    private Context context;

    public interface OnQuickBindListener {
        void failRequest(String msg, int errorType);

        void successCheckPhone(String phoneNum);

        void successGetSmsCode(String smsCode);

        void successCheckCode();

        void successBind();

        void needRegister();
    }

    public QuickBindGetter(Context context) {
        this.context = context;
        initGetSmsCodeRequest();
        initBindRequest();
        initVertifySmsCodeRequest();
        initCheckPhone();
    }

    private void initBindRequest() {
        mBindRequest = new QuickBindRequest(context);
        mBindRequest.setListener(new BaseHttpRequest.IRequestListener<ThirdLoginResult>() {
            @Override
            public void onSuccess(ThirdLoginResult data) {
                // If the result or its inner data is null, the method returns without any
                // callback, so the screen gets neither successBind nor failRequest.
                if (data == null || data.getData() == null) return;
                // Login status is saved before the toast and the listener call, so successBind
                // runs with the ticket already stored.
                ConfigManager.setLoginStatus(true, data.getData().getTicket(), context);
                ToastUtils.show("账号绑定成功");
                if (listener != null) listener.successBind();
            }

            @Override
            public void onFailed(String msg, int code) {
                if (listener != null) listener.failRequest(msg, FAIL_BIND);
            }

        });
    }

    private void initCheckPhone() {
        mCheckPhoneRequest = new CheckAccountRequest(context);

        mCheckPhoneRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {

            @Override
            public void onSuccess(String data) {
                // A null result produces no callback at all.
                if (data == null) return;
                // "0" leads to needRegister. Any other integer, for example "3", leads to
                // successCheckPhone with the raw string "3". A non-numeric string makes
                // Integer.parseInt throw NumberFormatException inside this callback.
                if (Integer.parseInt(data) == 0) {
                    if (listener != null) {
                        listener.needRegister();
                    }
                } else {
                    if (listener != null) {
                        listener.successCheckPhone(data);
                    }
                }

            }

            @Override
            public void onFailed(String msg, int code) {
                if (listener != null) {
                    // A failed phone check reports the same errorType as a failed SMS request.
                    listener.failRequest(msg, FAIL_CODE_GET_SMS_CODE);
                }
            }
        });
    }

    private void initGetSmsCodeRequest() {
        mSmsCodeRequest = new GetSmsCodeRequest(context);
        mSmsCodeRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {

            @Override
            public void onSuccess(String data) {
                if (listener != null) {
                    listener.successGetSmsCode(data);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                if (listener != null) {
                    listener.failRequest(msg, FAIL_CODE_GET_SMS_CODE);
                }
            }
        });
    }

    private void initVertifySmsCodeRequest() {
        mVertifySmsCodeRequest = new VertifySmsCodeRequest(context);
        mVertifySmsCodeRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (listener != null) listener.successCheckCode();
            }

            @Override
            public void onFailed(String msg, int code) {
                // The server's code is forwarded as errorType, unlike the other requests here.
                if (listener != null) listener.failRequest(msg, code);
            }

        });
    }

    public void checkPhone(String phoneNum) {
        mCheckPhoneRequest.checkPhone(phoneNum);
    }

    public void getSmsCode(String phoneNum, String tempKey) {
        // No image code is sent: the tempKey and the flag true are passed straight through.
        mSmsCodeRequest.requestSmsCodeWithoutImgCode(phoneNum, tempKey, true);
    }

    public void requestBind(String openId, String unionId, SharePlatform shareType, String code, String userName) {
        // The outcome arrives as successBind or as failRequest with FAIL_BIND.
        mBindRequest.request(openId, unionId, shareType, code, userName);
    }

    public void setListener(OnQuickBindListener listener) {
        this.listener = listener;
    }

    /**
     * 验证短信验证码
     *
     * @param phoneNum
     * @param code
     * @param ticket
     */
    public void vertifySmsCode(String phoneNum, String code, String ticket) {
        // The request takes the ticket before the code, the reverse of this method's parameters,
        // and adds the fixed "1031" as the third argument.
        mVertifySmsCodeRequest.verityCodeRequest(phoneNum, ticket, "1031", code);
    }
}
