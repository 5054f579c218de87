/*
 * Handles two email requests: checkEmail sends an address with a captcha validation value, and
 * activateEmail sends an address with a code. Each request object is built in the constructor, and
 * both report to one IBindingEmailListener whose success callbacks carry no data. Failure
 * callbacks pass the request's message and code through unchanged.
 */
package com.zalbelia.homedoapp.getter.user;

import android.content.Context;

import com.zalbelia.homedoapp.net.request.user.login.ActivateEmailRequest;
import com.zalbelia.homedoapp.net.request.user.login.CheckEmailRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

/**
 * 绑定邮箱管理器
 */
public class BindingEmailGetter {
    /**
     * 校验邮箱请求
     */
    private CheckEmailRequest checkEmailRequest;
    /**
     * 激活邮箱请求
     */
    private ActivateEmailRequest activateEmailRequest;
    private Context mContext;
    private IBindingEmailListener mListener;

    public interface IBindingEmailListener {

        /**
         * 校验邮箱成功
         */
        void onSuccessCheckEmail();

        /**
         * 校验邮箱失败
         */
        void onFailChecKEmail(String errorMsg,int code);

        /**
         * 激活邮箱成功
         */
        void onSuccessActivateEmail();

        /**
         * 激活邮箱失败
         */
        void onFailActivateEmail(String errorMsg,int code);
    }

    /**
     * Both requests are ready once this returns. The listener stays null until setOnEmailListener
     * is called, and responses that arrive before then produce no callback.
     */
    public BindingEmailGetter(Context context) {
        this.mContext = context;
        initCheckEmailRequest();
        initActivateEmailRequest();
    }

    /**
     * 初始化激活邮箱的请求
     */
    private void initActivateEmailRequest() {
        activateEmailRequest = new ActivateEmailRequest(mContext);
        activateEmailRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
            @Override
            public void onFailed(String errorMsg, int code) {
                if (mListener!=null){
                    mListener.onFailActivateEmail(errorMsg,code);
                }
            }

            @Override
            public void onSuccess(String data) {
                // The response string is discarded, so the listener learns only that activation
                // succeeded.
                if(mListener!=null){
                    mListener.onSuccessActivateEmail();
                }
            }
        });
    }

    /**
     * 初始化检验邮箱请求
     */
    private void initCheckEmailRequest() {
        checkEmailRequest = new CheckEmailRequest(mContext);
        checkEmailRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {

            @Override
            public void onFailed(String errorMsg, int code) {
                if (mListener!=null){
                    mListener.onFailChecKEmail(errorMsg,code);
                }
            }

            @Override
            public void onSuccess(String data) {
                // As with activation, the response body is dropped and only the fact of success is
                // reported.
                if(mListener!=null){
                    mListener.onSuccessCheckEmail();
                }
            }
        });
    }

    /**
     * 给外界使用的校验邮箱方法
     * @param email
     * @param necaptchaValidate
     */
    public void checkEmail(String email,String necaptchaValidate) {
        // The email and the captcha validation value are forwarded as given.
        checkEmailRequest.requestEmail(email,necaptchaValidate);
    }
    /**
     * 给外界使用的激活邮箱方法
     * @param email
     * @param code
     */
    public void activateEmail(String email,String code) {
        // Both arguments are forwarded in the same order, and the outcome arrives through
        // onSuccessActivateEmail or onFailActivateEmail.
        activateEmailRequest.requestActivateEmail(email,code);
    }

    /**
     * Replacing the listener also redirects responses that are still pending, since callbacks read
     * mListener only when they fire.
     */
    public void setOnEmailListener(IBindingEmailListener listener) {
        mListener = listener;
    }

}
