/*
 * Runs password login and third-party login through a single LoginViewDataGetter and maps its
 * events onto the three LoginCallback outcomes. The getter and its listener are set up in the
 * constructor, so login and thirdPartyLogin can be called at once. The callback is read when each
 * event arrives, and events are dropped while it is null. Plain login success and key login
 * success both end in onLoginSuccess, so the callback cannot tell them apart.
 */
package com.zalbelia.homedoapp.login.presenter;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.ThirdPartyTokenBindResult;
import com.zalbelia.homedoapp.bean.user.login.CompanyTypeResult;
import com.zalbelia.homedoapp.bean.user.login.HebiInfoResult;
import com.zalbelia.homedoapp.getter.user.login.LoginViewDataGetter;
import com.zalbelia.homedoapp.share.SharePlatform;

/**
 * 登录：账号密码登录和三方登录，结果交给 LoginCallback
 */
public class LoginPresenter {

    public interface LoginCallback {
        void onLoginSuccess();

        void onLoginFailed(String error, int code);

        /**
         * 三方账号还没有绑定本站账号
         */
        void onNeedBind();
    }

    private LoginViewDataGetter dataGetter;
    private LoginCallback callback;

    public LoginPresenter(Context context) {
        dataGetter = new LoginViewDataGetter(context);
        dataGetter.setOnILoginViewDataGetterListener(new LoginViewDataGetter.ILoginViewDataGetterListener() {
            @Override
            public void failLogin(String msg, int code) {
                if (callback != null) {
                    callback.onLoginFailed(msg, code);
                }
            }

            @Override
            public void successLogin() {
                if (callback != null) {
                    callback.onLoginSuccess();
                }
            }

            @Override
            public void successKeyLogin(ThirdPartyTokenBindResult data) {
                if (callback != null) {
                    callback.onLoginSuccess();
                }
            }

            @Override
            public void heibiInfo(HebiInfoResult data) {
            }

            @Override
            public void registerTypeInfo(CompanyTypeResult result) {
            }

            @Override
            public void needBinding() {
                if (callback != null) {
                    callback.onNeedBind();
                }
            }
        });
    }

    public void setCallback(LoginCallback callback) {
        this.callback = callback;
    }

    /**
     * 账号密码登录
     */
    public void login(String phone, String pwd) {
        dataGetter.requestLogin(phone, pwd);
    }

    /**
     * 三方登录：查询该三方账号是否已有登录记录，没有则回调 onNeedBind
     */
    public void thirdPartyLogin(String userId, String unionId, SharePlatform platform) {
        // The result arrives later through the listener set in the constructor, not as a return
        // value.
        dataGetter.requestCheckHasRecord(userId, unionId, platform);
    }
}
