/*
 * Wraps five network requests for a login screen and routes their callbacks to one
 * ILoginViewDataGetterListener: name/password login, token (one-key) login, a check for an
 * existing record of a third-party account, and two info lookups. The constructor builds each
 * request and attaches its callback up front, so the public methods only start a call. Any result
 * that arrives while no listener is set is dropped by the null checks. Every request reports
 * failure through the same failLogin callback.
 */
package com.zalbelia.homedoapp.getter.user.login;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.bean.member.ThirdPartyTokenBindResult;
import com.zalbelia.homedoapp.bean.user.login.CompanyTypeResult;
import com.zalbelia.homedoapp.bean.user.login.HebiInfoResult;
import com.zalbelia.homedoapp.net.request.user.login.CheckLoginRecordRequest;
import com.zalbelia.homedoapp.net.request.user.login.HebiInfoRequest;
import com.zalbelia.homedoapp.net.request.user.login.LoginRequest;
import com.zalbelia.homedoapp.net.request.user.login.OneKeyLoginRequest;
import com.zalbelia.homedoapp.net.request.user.login.RegisterTypeRequest;
import com.zalbelia.homedoapp.observer.login_observer.LoginObserverService;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.share.SharePlatform;

public class LoginViewDataGetter {
    private Context mContext;
    private ILoginViewDataGetterListener mListener;
    private LoginRequest mLoginRequest;
    private CheckLoginRecordRequest mLoginRecordRequest;
    private HebiInfoRequest hebiInfoRequest;
    private OneKeyLoginRequest mOneKeyLoginRequest;
    private RegisterTypeRequest registerTypeRequest;

    /**
     * One callback per outcome. failLogin is shared by all five requests, so the callback alone
     * does not tell a screen which request failed.
     */
    public interface ILoginViewDataGetterListener {
        void failLogin(String msg, int code);

        void successLogin();

        void successKeyLogin(ThirdPartyTokenBindResult data);

        void heibiInfo(HebiInfoResult data);

        void registerTypeInfo(CompanyTypeResult result);

        void needBinding();
    }

    /**
     * Each init method creates and wires its own request field, and none reads another's, so their
     * order here does not matter.
     */
    public LoginViewDataGetter(Context cxt) {
        mContext = cxt;
        initLoginRequest();
        initCheckLoginRecordRequest();
        initOneKeyLoginRequest();
        initHebiRequest();
        initRegisterTypeRequest();
    }

    private void initCheckLoginRecordRequest() {
        mLoginRecordRequest = new CheckLoginRecordRequest(mContext);
        mLoginRecordRequest.setListener(new BaseHttpRequest.IRequestListener<Boolean>() {

            @Override
            public void onSuccess(Boolean data) {
                // A true result goes to successLogin and false to needBinding, so the caller moves
                // on either to the logged-in path or to a binding step.
                if (data) {
                    if (mListener != null) mListener.successLogin();
                } else {
                    if (mListener != null) mListener.needBinding();
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                // The condition holds when msg is null or empty, or when msg is a suffix of the
                // generic literal (for example the whole literal). In those cases the
                // login-failure text is sent instead. Any other server message passes through
                // unchanged.
                if (TextUtils.isEmpty(msg) || "请求失败".endsWith(msg)) {
                    msg = "登录失败";
                }
                // Only the record check forwards the server's code; the other requests pass 0.
                if (mListener != null) mListener.failLogin(msg, code);
            }

        });
    }

    private void initHebiRequest() {
        hebiInfoRequest = new HebiInfoRequest(mContext);
        hebiInfoRequest.setListener(new BaseHttpRequest.IRequestListener<HebiInfoResult>() {
            @Override
            public void onSuccess(HebiInfoResult data) {
                if (mListener != null) mListener.heibiInfo(data);
            }

            @Override
            public void onFailed(String msg, int code) {
                // A failed info lookup is also reported as failLogin, with code 0.
                if (mListener != null) mListener.failLogin(msg, 0);
            }
        });
    }

    private void initLoginRequest() {
        mLoginRequest = new LoginRequest(mContext);
        mLoginRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onSuccess(Object data) {
                // Posts the value 2300 to LoginObserverService before the listener is told.
                // One-key login posts the same value.
                LoginObserverService.getInstance().notifyDataChanged(2300);
                if (mListener != null) mListener.successLogin();
            }

            @Override
            public void onFailed(String msg, int code) {
                if (TextUtils.isEmpty(msg) || "请求失败".endsWith(msg)) {
                    msg = "登录失败";
                }
                // The server code is discarded here; only the message reaches the screen.
                if (mListener != null) mListener.failLogin(msg, 0);
            }
        });
    }

    private void initOneKeyLoginRequest() {
        mOneKeyLoginRequest = new OneKeyLoginRequest(mContext);
        mOneKeyLoginRequest.setListener(new BaseHttpRequest.IRequestListener<ThirdPartyTokenBindResult>() {
            @Override
            public void onSuccess(ThirdPartyTokenBindResult data) {
                LoginObserverService.getInstance().notifyDataChanged(2300);
                // The bind result is handed through unchanged.
                if (mListener != null) mListener.successKeyLogin(data);
            }

            @Override
            public void onFailed(String msg, int code) {
                if (TextUtils.isEmpty(msg) || "请求失败".endsWith(msg)) {
                    msg = "登录失败";
                }
                if (mListener != null) mListener.failLogin(msg, 0);
            }
        });
    }

    private void initRegisterTypeRequest() {
        registerTypeRequest = new RegisterTypeRequest(mContext);
        registerTypeRequest.setListener(new BaseHttpRequest.IRequestListener<CompanyTypeResult>() {
            @Override
            public void onSuccess(CompanyTypeResult data) {
                if (mListener != null) mListener.registerTypeInfo(data);
            }

            @Override
            public void onFailed(String msg, int code) {
                // A failed register-type lookup is reported through failLogin with code 0, like
                // the other lookups.
                if (mListener != null) mListener.failLogin(msg, 0);
            }
        });
    }

    /**
     * The outcome arrives as successLogin, needBinding or failLogin with the server code.
     */
    public void requestCheckHasRecord(String id, String unionId, SharePlatform type) {
        mLoginRecordRequest.request(id, unionId, type);
    }

    public void requestHebi() {
        hebiInfoRequest.getHebiInfo();
    }

    public void requestLogin(String name, String pwd) {
        mLoginRequest.requestLogin(name, pwd);
    }

    public void requestRegisterType() {
        registerTypeRequest.getRegisterType();
    }

    public void setOnILoginViewDataGetterListener(ILoginViewDataGetterListener listener) {
        mListener = listener;
    }

    /**
     * This overload takes a single token and starts one-key login rather than name/password login.
     */
    public void requestLogin(String loginToken) {
        mOneKeyLoginRequest.requestLogin(loginToken);
    }
}
