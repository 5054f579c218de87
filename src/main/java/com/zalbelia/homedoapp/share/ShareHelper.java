/*
 * Handles third-party sign-in and account binding through one process-wide instance built from the
 * application context. Login goes through ShareLogin, and only its success result is passed on, to
 * whatever login callback is set when the result arrives. Authorization talks to ShareSDK
 * directly: it drops any still-valid stored authorization, asks the platform for the user, and
 * passes the platform's stored user id and token to the auth callback. Both callbacks are single
 * shared fields, so set the right one before calling login or authorize; a later setter replaces
 * it for every caller.
 */
package com.zalbelia.homedoapp.share;

import android.content.Context;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.zalbelia.homedoapp.utils.LogUtil;

import java.util.HashMap;

/**
 * 第三方登录与授权（绑定第三方账号）
 */
public class ShareHelper {

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static ShareHelper instance;
    private final ShareLogin shareLogin;
    /**
     * Read only when a result arrives, so a callback swapped in between the request and the result
     * receives that result.
     */
    private ShareCallback loginCallback;
    private ShareCallback authCallback;

    private ShareHelper(Context context) {
        shareLogin = ShareLogin.newInstance(context);
        // Registered once for the lifetime of the singleton; a login failure or cancel reaches no
        // callback at all.
        shareLogin.setListener(new ShareLogin.FastLoginListener() {
            @Override
            public void onSuccess(String openid, String unionId) {
                if (loginCallback != null) {
                    loginCallback.onSuccess(openid, unionId);
                }
            }

            @Override
            public void onFailure() {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Synchronized so that concurrent first calls cannot build two instances; the application
     * context is kept instead of the passed one, so no activity is held by the singleton.
     */
    public static synchronized ShareHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ShareHelper(context.getApplicationContext());
        }
        return instance;
    }

    public void setLoginCallback(ShareCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    public void setAuthCallback(ShareCallback authCallback) {
        this.authCallback = authCallback;
    }

    /**
     * 第三方登录，成功后回调 onSuccess(userId, unionId)
     */
    public void login(Context context, SharePlatform platform) {
        shareLogin.login(context, platform);
    }

    /**
     * 授权第三方账号，成功后回调 onAuthSuccess(openId, accessToken)
     */
    public void authorize(Context context, SharePlatform sharePlatform) {
        String name;
        // Any platform without a branch here returns silently, with no callback and no log.
        switch (sharePlatform) {
            case WeChat:
                name = Wechat.NAME;
                break;
            case QQ:
                name = QQ.NAME;
                break;
            case SinaWeibo:
                name = SinaWeibo.NAME;
                break;
            default:
                return;
        }
        Platform platform = ShareSDK.getPlatform(name);
        // Clearing a still-valid stored authorization makes every bind start a new authorization
        // rather than reusing the cached account.
        if (platform.isAuthValid()) {
            platform.removeAccount(true);
        }
        platform.SSOSetting(false);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform plat, int action, HashMap<String, Object> hashMap) {
                PlatformDb db = plat.getDb();
                // Only a non-empty stored user id is reported; the token is read from the platform
                // database under the key "token" and may itself be null.
                if (authCallback != null && !TextUtils.isEmpty(db.getUserId())) {
                    authCallback.onAuthSuccess(db.getUserId(), db.get("token"));
                }
            }

            @Override
            public void onError(Platform plat, int action, Throwable throwable) {
                LogUtil.e("authorize", "----" + plat.getName() + "--onError," + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform plat, int action) {
                LogUtil.e("authorize", "----" + plat.getName() + "--onCancel");
            }
        });
        // The result of this request comes back through the listener set above, not through a
        // return value.
        platform.showUser(null);
    }

    /**
     * 登录回调只用 onSuccess，授权回调只用 onAuthSuccess
     */
    public static abstract class ShareCallback {
        public void onSuccess(String userId, String unionId) {
        }

        public void onAuthSuccess(String openId, String accessToken) {
        }
    }
}
