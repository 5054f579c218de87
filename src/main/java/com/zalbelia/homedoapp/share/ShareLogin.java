/*
 * Runs third-party login with QQ, WeChat or Sina Weibo through ShareSDK and hands the resulting
 * user id and unionid to a FastLoginListener. login records an analytics event for WeChat and QQ,
 * then calls a per-platform method. That method checks whether the client app is installed, clears
 * any stored authorization and requests user info with this object as listener. onComplete reads
 * the result from the platform database and rejects a missing id (or, for WeChat, a missing
 * unionid). On success it notifies the listener and closes the JVerification login page.
 * setListener must be called before the result arrives, or onComplete only logs.
 */
package com.zalbelia.homedoapp.share;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.ShareSDKCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.LoginAndRegisterUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.youth.banner.util.LogUtils;

import java.util.HashMap;

/**
 * Third-party login through ShareSDK.
 */
public class ShareLogin implements PlatformActionListener {

    /**
     * When null, onComplete skips both the failure toast and the success path.
     */
    private FastLoginListener listener;

    public ShareLogin(Context context) {
    }

    /**
     * Returns a new instance on every call; the context is ignored.
     */
    public static ShareLogin newInstance(Context context) {
        return new ShareLogin(context);
    }

    private void tencentLogin(Context context) {
        Platform qq = ShareSDK.getPlatform(QQ.NAME);


        // The callback only shows a toast when the client is missing; the steps below neither wait
        // for nor depend on its result.
        qq.isClientValid(new ShareSDKCallback<Boolean>() {
            @Override
            public void onCallback(Boolean aBoolean) {
                if (!aBoolean) {
                    ToastUtils.showSmallCenter("\u60a8\u672a\u5b89\u88c5QQ\uff0c\u8bf7\u5148\u5b89\u88c5QQ\u5ba2\u6237\u7aef\u3002");
                }
            }
        });
        // Clearing the stored authorization means showUser starts unauthorized instead of reusing
        // a previously saved account.
        if (qq.isAuthValid()) {
            qq.removeAccount(true);
        }
        qq.SSOSetting(false);
        qq.setPlatformActionListener(this);
        // The user info arrives in onComplete with action ACTION_USER_INFOR.
        qq.showUser(null);
    }

    private void weChatLogin(Context context) {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.isClientValid(new ShareSDKCallback<Boolean>() {
            @Override
            public void onCallback(Boolean aBoolean) {
                if (!aBoolean) {
                    ToastUtils.showSmallCenter("\u60a8\u672a\u5b89\u88c5\u5fae\u4fe1\uff0c\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1\u5ba2\u6237\u7aef\u3002");
                }
            }
        });

        // Same sequence as the QQ login: clear stored auth, apply SSOSetting(false), then request
        // user info with this object listening.
        if (wechat.isAuthValid()) {
            wechat.removeAccount(true);
        }
        wechat.SSOSetting(false);
        wechat.setPlatformActionListener(this);
        wechat.showUser(null);
    }

    private void sinaLogin(Context context) {
        Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
        sina.isClientValid(new ShareSDKCallback<Boolean>() {
            @Override
            public void onCallback(Boolean aBoolean) {
                if (!aBoolean) {
                    ToastUtils.showSmallCenter("\u60a8\u672a\u5b89\u88c5\u5fae\u535a\uff0c\u8bf7\u5148\u5b89\u88c5\u5fae\u535a\u5ba2\u6237\u7aef\u3002");
                }
            }
        });
        // Weibo follows the same steps but has no analytics event in login.
        if (sina.isAuthValid()){
            sina.removeAccount(true);
        }
        sina.SSOSetting(false);
        sina.setPlatformActionListener(this);
        sina.showUser(null);
    }

    /**
     * Only WeChat, SinaWeibo and QQ start a login. Any other SharePlatform value (WechatMoments,
     * copy, DingDing, SAVE) does nothing and never reaches the listener.
     */
    public void login(Context context, SharePlatform shareType) {


        switch (shareType) {

            case WeChat:
                LoginAndRegisterUtils.btnBurialPoint(context, "\u767b\u5f55\u9875\u9762", "\u5fae\u4fe1\u767b\u5f55", "\u5fae\u4fe1\u767b\u5f55");
                weChatLogin(context);
                break;
            case SinaWeibo:
                sinaLogin(context);
                break;
            case QQ:
                LoginAndRegisterUtils.btnBurialPoint(context, "\u767b\u5f55\u9875\u9762", "qq\u767b\u5f55", "qq\u767b\u5f55");
                tencentLogin(context);
                break;

            default:

                break;
        }
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        Log.e("SSOLogin", "onComplete----" + hashMap.toString());
        // Only the user-info action is handled; any other action is just logged by the line above.
        if (action == Platform.ACTION_USER_INFOR) {
            PlatformDb platDB = platform.getDb();//获取数据库中的数据
            String unionId = platDB.get("unionid");
            // Fails when the user id is empty, or for WeChat when the unionid is empty or the
            // literal "null". A WeChat result with a user id but unionid "null" shows the toast
            // and never calls onSuccess. QQ and Weibo pass with any non-empty user id, and their
            // unionid is passed through as is, possibly null.
            if (listener != null) {
                // WeChat logins also need a valid unionid
                if (TextUtils.isEmpty(platDB.getUserId())
                        || (Wechat.NAME.equals(platform.getName())
                        && (TextUtils.isEmpty(unionId)
                        || unionId == null
                        || "null".equals(unionId)))) {
                    ToastUtils.show("\u6388\u6743\u5931\u8d25");
                } else {
                    // The platform user id is the first argument, which the interface names
                    // openid. The login page is closed only after this success call, and the
                    // dismissal result is only logged.
                    listener.onSuccess(platDB.getUserId(), unionId);
                    //关闭授权页面
                    JVerificationInterface.dismissLoginAuthActivity(true, new RequestCallback<String>() {
                        @Override
                        public void onResult(int code, String desc) {
                            LogUtil.e("[dismissLoginAuthActivity] code = " + code + " desc = " + desc);
                        }
                    });
                }
            }
            Log.e("SSOLogin", "----userGender = " + platDB.getUserGender());//获取用户性别
            Log.e("SSOLogin", "----userIcon = " + platDB.getUserIcon());//获取用户头像
            Log.e("SSOLogin", "----userId = " + platDB.getUserId());//获取用户ID
            Log.e("SSOLogin", "----userName = " + platDB.getUserName());//获取用户名字
            Log.e("SSOLogin", "----unionid = " + unionId);
            Log.e("SSOLogin", "----openid = " + platDB.get("openid") + platform.getName());


        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Errors are only logged; the listener's onFailure is not called from this class.
        LogUtils.e("share===" + platform.getName() + "=" + i + throwable.getMessage());
    }

    /**
     * Cancellation is ignored, and FastLoginListener.onCancel is not invoked.
     */
    @Override
    public void onCancel(Platform platform, int i) {
    }

    public void setListener(FastLoginListener listener) {
        this.listener = listener;
    }

    /**
     * Of these methods, this class only ever calls onSuccess.
     */
    public interface FastLoginListener {
        void onSuccess(String openid, String unionId);

        void onFailure();

        void onCancel();
    }
}
