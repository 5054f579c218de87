/*
 * Logs in with a one-tap phone token. requestLogin clears stored cookies, keeps the token in a
 * field and executes a OneKeyLoginCmd whose body carries a fixed channel code, the token and the
 * install channel. On success with data present, it saves the returned response token as the login
 * state. It then records a register point when isLogin is "0" and a login point otherwise, and
 * passes the body to the listener. On failure it records a failed login point and forwards message
 * and code.
 */
package com.zalbelia.homedoapp.net.request.user.login;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.bean.member.ThirdPartyTokenBindResult;
import com.zalbelia.homedoapp.config.ConfigManager;
import com.zalbelia.homedoapp.net.http.user.login.OneKeyLoginCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.LoginAndRegisterUtils;
import com.zalbelia.homedoapp.utils.cookie.CustomCookieStore;
import com.meituan.android.walle.WalleChannelReader;

import retrofit2.Response;

public class OneKeyLoginRequest extends BaseHttpRequest<ThirdPartyTokenBindResult> {

    private Context context;
    /**
     * Set by requestLogin immediately before the command is built, because getParams reads it from
     * here.
     */
    private String loginToken;
    public OneKeyLoginRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams() {
        RequestParams request = new RequestParams();
        request.putJson("channelCode", "JGPUSH");
        request.putJson("token", loginToken);
        request.putJson("installSource", WalleChannelReader.getChannel(context, "未知"));
        return request;
    }

    private HttpCommand newHttpCommand() {
        RequestParams request = getParams();
        HttpCommand cmd = new OneKeyLoginCmd(context,request);
        cmd.setCallback(new NewBaseCallback<ThirdPartyTokenBindResult>() {
            @Override
            public void onFailed(String msg, int code) {
                LogUtil.e("TAG","----"+msg);
                // The failure point is recorded even when no listener is set, unlike the success
                // path.
                LoginAndRegisterUtils.loginBurialPoint(OneKeyLoginRequest.this.context, "手机号码一键登录", "", false, msg);
                if (null != mListener) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<ThirdPartyTokenBindResult> response) {
                if (null != mListener) {
                    // Without a response, body or data, nothing is stored or tracked, yet the
                    // listener still receives response.body(). isLogin "0" marks a newly created
                    // account; null or any other value takes the login branch, since
                    // TextUtils.equals(null, "0") is false.
                    if (response!=null && response.body() != null && response.body().getData() != null) {
                        ConfigManager.setLoginStatus(true, response.body().getData().getRespToken(), context);
                        if (TextUtils.equals(response.body().getData().getIsLogin(), "0")) {
                            LoginAndRegisterUtils.registerBurialPoint(OneKeyLoginRequest.this.context, "一键登录", "手机号码一键注册", String.valueOf(response.body().getData().getAccountId()), true, "");
                        } else {
                            LoginAndRegisterUtils.loginBurialPoint(OneKeyLoginRequest.this.context, "手机号码一键登录", String.valueOf(response.body().getData().getAccountId()), true, "");
                        }
                    }
                    mListener.onSuccess(response.body());
                    LogUtil.e("TAG","----onSuccess");
                }
            }
        });
        return cmd;
    }

    public void requestLogin(String loginToken) {

        // Cookies are cleared through a fresh CustomCookieStore before the new login is built and
        // sent.
        CustomCookieStore cookieStore = new CustomCookieStore(context);
        cookieStore.removeAll();

        this.loginToken = loginToken;
        newHttpCommand().execute();
    }
}
