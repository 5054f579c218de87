/*
 * Asks the server whether a third-party account (QQ, WeChat or SinaWeibo) has logged in before,
 * and if so logs the user in. request builds a JSON body with the platform's user id and an
 * "oauth" tag, then runs CheckHasRecordCmd. The callback interprets the response code. On the
 * success code it stores the ticket through ConfigManager, reports true and records an analytics
 * event. On the failed code it reports false. getParams keeps the platform in mSharePlatform so
 * the callback, which runs afterwards, can name the login method in tracking events. Failures are
 * tracked too.
 */
package com.zalbelia.homedoapp.net.request.user.login;

import android.content.Context;
import android.text.TextUtils;

import com.obtaren.ObtarenAgent;
import com.zalbelia.homedoapp.bean.user.login.ThirdLoginResult;
import com.zalbelia.homedoapp.config.ConfigManager;
import com.zalbelia.homedoapp.net.http.user.login.CheckHasRecordCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.share.SharePlatform;

import java.util.HashMap;
import java.util.Map;

/**
 * 验证第三方账号是否曾有登录记录
 */
public class CheckLoginRecordRequest extends BaseHttpRequest<Boolean> {
    private Context context;
    /**
     * Written by getParams and read by the callback; it is shared by every callback of this
     * object, so the value seen is the one set by the latest request.
     */
    private SharePlatform mSharePlatform;
    /**
     * Label for the tracking event; it is assigned inside the callbacks from mSharePlatform, not
     * passed in.
     */
    private String method;

    public CheckLoginRecordRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(String openId, String unionId, SharePlatform sharePlatform) {
        RequestParams params = new RequestParams();
        mSharePlatform = sharePlatform;
        // openId is the default "uid". For WeChat the key is written a second time with unionId;
        // every other platform sends openId.
        params.putJson("uid", openId);
        if (sharePlatform == SharePlatform.WeChat) {
            params.putJson("uid", unionId);
        }
        // Maps the platform to the "oauth" value: QQ gives "qq", SinaWeibo gives "weibo" and
        // WeChat gives "weixin". Any other platform sends no "oauth" entry.
        if (sharePlatform == SharePlatform.QQ) {
            params.putJson("oauth", "qq");
        }
        if (sharePlatform == SharePlatform.SinaWeibo) {
            params.putJson("oauth", "weibo");
        }
        if (sharePlatform == SharePlatform.WeChat) {
            params.putJson("oauth", "weixin");
        }
        return params;
    }

    private HttpCommand newHttpCommand(String openId, String unionId, SharePlatform sharePlatform) {
        RequestParams params = getParams(openId, unionId, sharePlatform);
        HttpCommand httpCommand = new CheckHasRecordCmd(context, params);
        NewBaseCallback<ThirdLoginResult> baseCallback = new NewBaseCallback<ThirdLoginResult>() {

            @Override
            public void onFailed(String errMsg, int errCode) {
                if (null != mListener) {
                    mListener.onFailed(errMsg, errCode);
                    // Translates the platform into the label used in tracking; a platform with no
                    // case leaves method holding its previous value.
                    switch (mSharePlatform) {
                        case QQ:
                            method = "QQ";
                            break;
                        case WeChat:
                            method = "微信";
                            break;
                        case SinaWeibo:
                            method = "微博";
                            break;
                    }
                    Map<String, Object> map = new HashMap<>();
                    map.put("method", method);
                    map.put("is_success", false);
                    map.put("reason", errMsg);
                    // Records a failed "login_in" event with the error message as reason. This
                    // happens only when a listener is set, because it sits inside the null check.
                    ObtarenAgent.track(context, "login_in", map);
                }

            }

            @Override
            public void onSuccess(retrofit2.Response<ThirdLoginResult> response) {
                if (null != mListener) {
                    String respCode = response.body().getRespCode();
                    // Only two codes are handled; any other response code produces no listener
                    // call at all.
                    if (respCode.equals(SUCCESS_CODE)) {
                        // Empty defaults let setLoginStatus and the accountId check run when the
                        // body has no data object.
                        String ticket = "", accountId = "";
                        ThirdLoginResult.DataBean data = response.body().getData();
                        if (data != null) {
                            ticket = response.body().getData().getTicket();
                            accountId = response.body().getData().getAccountId();
                        }
                        // The login status and ticket are saved before the listener is told, so
                        // the listener already sees the stored status.
                        ConfigManager.setLoginStatus(true, ticket, context);
                        mListener.onSuccess(true);
                        // Aliasing and the success event both need an account id. With an empty or
                        // missing id the user is still logged in, but nothing is tracked.
                        if (!TextUtils.isEmpty(accountId)) {
                            // Links the analytics identity to the account id before the event is
                            // sent.
                            ObtarenAgent.alias(context, accountId);//数据打点
                            Map<String, Object> map = new HashMap<>();
                            switch (mSharePlatform) {
                                case QQ:
                                    method = "QQ";
                                    break;
                                case WeChat:
                                    method = "微信";
                                    break;
                                case SinaWeibo:
                                    method = "微博";
                                    break;
                            }
                            map.put("method", method);
                            map.put("user_id", accountId);
                            map.put("is_success", true);
                            ObtarenAgent.track(context, "login_in", map);
                        }
                    } else if (respCode.equals(NewBaseCallback.FAILED_CODE)) {
                        // The failed code is delivered as onSuccess(false), not through onFailed,
                        // so the listener can tell this answer apart from calls that reach
                        // onFailed.
                        mListener.onSuccess(false);
                    }
                }

            }
        };
        httpCommand.setCallback(baseCallback);
        return httpCommand;
    }


    /**
     * Both openId and unionId are taken; which one ends up in "uid" depends on sharePlatform.
     */
    public void request(String openId, String unionId, SharePlatform sharePlatform) {
        HttpCommand httpCommand = newHttpCommand(openId, unionId, sharePlatform);
        httpCommand.execute();
    }
}
