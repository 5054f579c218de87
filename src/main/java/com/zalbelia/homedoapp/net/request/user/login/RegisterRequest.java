/*
 * Sends a registration with flat JSON fields through RegisterCmd and, on success, stores the
 * returned string data as the login token. requestRegister builds the body from a
 * RegisterParamsHolder plus the install channel, the recommend source from HttpConfig and a fixed
 * platform value. It adds authorization fields only for a third-party platform, and a uniqueness
 * id only when the holder has a user id. The listener is told of success with null and of failure
 * with message and code.
 */
package com.zalbelia.homedoapp.net.request.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.bean.CommonStringResult;
import com.zalbelia.homedoapp.config.ConfigManager;
import com.zalbelia.homedoapp.fragment.user.login.InputAccoutInfoFragmentNew;
import com.zalbelia.homedoapp.net.http.user.login.RegisterCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.share.SharePlatform;
import com.meituan.android.walle.WalleChannelReader;

import retrofit2.Response;

public class RegisterRequest extends BaseHttpRequest<Object> {

    private Context mContext;

    public RegisterRequest(Context mContext) {
        this.mContext = mContext;
    }

    private RequestParams getRegisterParams (InputAccoutInfoFragmentNew.RegisterParamsHolder registerParamsHolder) {
        RequestParams request = new RequestParams();
        request.putJson("mobile", registerParamsHolder.getPhone());
        request.putJson("code", registerParamsHolder.getCode());
        request.putJson("userName", registerParamsHolder.getAccount());
        request.putJson("passWord", registerParamsHolder.getPwd());
        // The confirmation field is filled from getPwd(), the same source as passWord.
        request.putJson("confirmPassWord", registerParamsHolder.getPwd());
        request.putJson("referral", registerParamsHolder.getIntroducer());
        request.putJson("installSource", WalleChannelReader.getChannel(mContext, "未知"));
        // recommendedSource comes from HttpConfig here, while NewRegisterRequest reads its
        // recommend source from BaseApplication.
        request.putJson("recommendedSource", HttpConfig.newInstance(mContext).getRecommandSource());
        request.putJson("recommendedPlatform", "Android");
        request.putJson("mail", registerParamsHolder.getEmail());
        if (registerParamsHolder.getThirdPlatform() != null) {
            SharePlatform platform = registerParamsHolder.getThirdPlatform();
            // QQ and WeChat send both authorizationName and unionID, SinaWeibo sends only
            // authorizationName, and other platforms add neither.
            if (platform == SharePlatform.QQ) {
                request.putJson("authorizationName", "qq");
                request.putJson("unionID", registerParamsHolder.getUnionId());
            }
            if (platform == SharePlatform.SinaWeibo) {
                request.putJson("authorizationName", "weibo");
            }
            if (platform == SharePlatform.WeChat) {
                request.putJson("authorizationName", "weixin");
                request.putJson("unionID", registerParamsHolder.getUnionId());
            }
        }
        // uniquenessId is left out of the body entirely when the holder has no user id.
        if (registerParamsHolder.getUserId() != null) {
            request.putJson("uniquenessId", registerParamsHolder.getUserId());
        }
        return request;
    }

    private HttpCommand newRegisterCommand(InputAccoutInfoFragmentNew.RegisterParamsHolder registerParamsHolder) {

        HttpCommand cmd = new RegisterCmd(mContext, getRegisterParams(registerParamsHolder));
        // The class is declared as BaseHttpRequest<Object>, but this callback is typed for
        // CommonStringResult, and the listener never receives that result.
        cmd.setCallback(new NewBaseCallback<CommonStringResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (null != mListener) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<CommonStringResult> response) {
                // 存储业务令牌
                if (response.body() != null) {
                    // Only the body is null-checked; a body whose data is null still calls
                    // setLoginStatus(true, ...) with that null data.
                    ConfigManager.setLoginStatus(true, response.body().getData(), mContext);
                }
                if (null != mListener) {
                    mListener.onSuccess(null);
                }
            }
        });
        return cmd;
    }
    public void requestRegister (InputAccoutInfoFragmentNew.RegisterParamsHolder registerParamsHolder){
        newRegisterCommand(registerParamsHolder).execute();
    }
}
