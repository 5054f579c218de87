/*
 * Logs in with an account name and a password, then records the session and analytics events.
 * requestLogin clears stored cookies and keeps the credentials in fields, which getParams reads
 * while the command is built. It then executes a LoginCmd. On success the returned ticket is saved
 * as the login status and account id, and a success event is tracked. On failure a failure event
 * carrying the error message is tracked.
 */
package com.zalbelia.homedoapp.net.request.user.login;

import android.content.Context;
import android.text.TextUtils;

import com.obtaren.ObtarenAgent;
import com.zalbelia.homedoapp.bean.user.login.NewLoginResult;
import com.zalbelia.homedoapp.business.news.utils.BaseTools;
import com.zalbelia.homedoapp.config.ConfigManager;
import com.zalbelia.homedoapp.net.http.user.login.LoginCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.AndroidSystemUtils;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.cookie.CustomCookieStore;
import com.meituan.android.walle.WalleChannelReader;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class LoginRequest extends BaseHttpRequest<NewLoginResult> {
    /**
     * 登录渠道
     */
public final static String LOGINCHANNEL="密码登录";

    /**
     * The credentials stay on the object after the call, because getParams reads them from these
     * fields.
     */
    private String userName;
    private String psd;
    private Context context;

    public LoginRequest(Context context){
        this.context = context;
    }

    private RequestParams getParams() {
        RequestParams params = new RequestParams();
        params.putJson("name", userName);
        params.putJson("passWord", psd);
        params.putJson("operatingSystem", AndroidSystemUtils.getSystemVersion());
        params.putJson("phoneModel", AndroidSystemUtils.getSystemModel());
        // The device id here comes from HttpConfig, while InstallInfoRequest takes it from
        // AppConfig.
        params.putJson("idfa",HttpConfig.newInstance(context).getDeviceId());
        params.putJson("loginChannel",LOGINCHANNEL);
        // When the APK carries no channel, the given fallback label is sent.
        params.putJson("installSource", WalleChannelReader.getChannel(context,"未知"));
        return params;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand cmd = new LoginCmd(context, getParams());
        cmd.setCallback(new NewBaseCallback<NewLoginResult>() {
            @Override
            public void onSuccess(Response response) {
                // Everything in this block runs only when a listener is set, including saving the
                // login status and tracking success.
                if (mListener != null) {
                    NewLoginResult result= (NewLoginResult) response.body();
                    // With no data, the login status is not set, but the listener still receives
                    // onSuccess with the result.
                    if (result.getData()!=null){
                        ConfigManager.setLoginStatus(true, result.getData().getTicket(), context);
                        BaseTools.setAccountId(context,result.getData().getTicket());

                    }
                    // An empty or null account id skips both the alias and the success event.
                    String accountId= result.getData()!=null ? result.getData().getAccountId() : null;
                    if(!TextUtils.isEmpty(accountId)){
                        ObtarenAgent.alias(context,accountId);
                        Map<String, Object> analysis = new HashMap<>();
                        // The method label is the same value the failure event uses, so both
                        // outcomes fall under one login method.
                        analysis.put("method","\u7528\u6237\u540d\u5bc6\u7801");
                        analysis.put("user_id",accountId);
                        analysis.put("is_success",true);
                        ObtarenAgent.track(context,"login_in",analysis);
                    }
                    mListener.onSuccess(result);
                    LogUtil.e("TAG","----onSuccess");
                }
            }

            @Override
            public void onFailed(String errorMsg,int code) {
                // Unlike the success path, the failure event is tracked even when no listener is
                // set.
                LogUtil.e("TAG","----"+errorMsg);
                Map<String, Object> analysis = new HashMap<>();
                analysis.put("method","\u7528\u6237\u540d\u5bc6\u7801");
                analysis.put("is_success",false);
                analysis.put("reason",errorMsg);
                ObtarenAgent.track(context,"login_in",analysis);
                if(mListener!=null){
                    mListener.onFailed(errorMsg,code);
                }
            }
        });
        return cmd;
    }

    public void requestLogin(String account, String password) {
        // Cookies are cleared before sending, so no cookie left from an earlier session goes out
        // with the login.
        new CustomCookieStore(context).removeAll();
        this.userName = account;
        this.psd = password;
        HttpCommand command = newHttpCommand();
        command.execute();
    }
}
