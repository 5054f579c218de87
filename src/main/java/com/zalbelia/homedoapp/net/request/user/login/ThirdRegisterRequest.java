/*
 * Registers a new account bound to a QQ, Weibo or WeChat login, then records the outcome with an
 * analytics agent and triggers ad and register reports. requestNewRegister turns the parameter
 * holder into nested JSON, starts ThirdRegisterCmd, and only then creates the Tencent and Baidu ad
 * request objects that the success callback calls into. thirdPlatform and method are instance
 * state written while building parameters and inside the callbacks, so an instance reflects the
 * platform of its latest request.
 */
package com.zalbelia.homedoapp.net.request.user.login;

import android.content.Context;
import android.text.TextUtils;

import com.obtaren.ObtarenAgent;
import com.bytedance.applog.GameReportHelper;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.bean.user.login.NewRegisterResult;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.ConfigManager;
import com.zalbelia.homedoapp.fragment.user.login.InputAccoutInfoFragmentNew;
import com.zalbelia.homedoapp.net.http.user.login.ThirdRegisterCmd;
import com.zalbelia.homedoapp.net.request.BaiduAdRequest;
import com.zalbelia.homedoapp.net.request.TencentAdRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.share.SharePlatform;
import com.zalbelia.homedoapp.utils.AndroidSystemUtils;
import com.meituan.android.walle.WalleChannelReader;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * description : 新注册请求的参数的设置及请求的请求体
 */
public class ThirdRegisterRequest extends BaseHttpRequest<NewRegisterResult> {

    private Context mContext;
    /**
     * Platform of the latest request, set in getRegisterParams and read by both callbacks to
     * choose the method label.
     */
    private SharePlatform thirdPlatform;
    /**
     * Label sent to analytics and the register report; when the platform is none of QQ, WeChat or
     * SinaWeibo, the switch leaves it at its previous value, which is null for a new instance.
     */
    private String method;
    /**
     * Created in requestNewRegister after the register command starts, and used only from the
     * success callback.
     */
    private BaiduAdRequest mBaiduAdRequest;
    private TencentAdRequest tencentAdRequest;
    public ThirdRegisterRequest(Context context) {
        this.mContext = context;
    }
    /**
     * Fixed accountId value placed in every bind request built here.
     */
    public static final String DEFAULT = "0";

    /**
     * Builds two top-level entries: micRegisterReq, wrapping modelType plus the enterpriseReq,
     * personalReq and loginLogReq objects, and micBindAuthReq carrying the third-party id. Each
     * block has its own try, so a JSONException in one block keeps the keys put before it and does
     * not stop the other blocks from being built.
     */
    private RequestParams getRegisterParams(InputAccoutInfoFragmentNew.RegisterParamsHolder paramsHolder){
        RequestParams params = new RequestParams();
        thirdPlatform = paramsHolder.getThirdPlatform();
        JSONObject enterpriseReq = new JSONObject();
        try {
            enterpriseReq.put("companyName",paramsHolder.getCompanyName());
            enterpriseReq.put("mobile", paramsHolder.getPhone());
            enterpriseReq.put("tagGroupId",paramsHolder.getTagGroupId());
            enterpriseReq.put("tagName",paramsHolder.getTagName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject personalReq = new JSONObject();
        try {
            personalReq.put("passWord", paramsHolder.getPwd());
            // The same password fills both fields, so the confirmation value always equals the
            // password.
            personalReq.put("surePassword", paramsHolder.getPwd());
            personalReq.put("userName", paramsHolder.getAccount());
            personalReq.put("mobile", paramsHolder.getPhone());
            personalReq.put("referral", paramsHolder.getIntroducer());
            // Read from a static field on the application class at the moment the parameters are
            // built.
            personalReq.put("recommendSource", BaseApplication.newRecommendedSource);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject loginLogReq = new JSONObject();
        try {
            // identification and idfa both carry a device id, but from two different config
            // objects, AppConfig and HttpConfig.
            loginLogReq.put("identification", AppConfig.getInstance(mContext).getDeviceId());
            // Falls back to the given label when the installed package carries no channel.
            loginLogReq.put("installSource", WalleChannelReader.getChannel(mContext,"未知"));
            loginLogReq.put("operatingSystem", AndroidSystemUtils.getSystemVersion());
            loginLogReq.put("phoneModel", AndroidSystemUtils.getSystemModel());
            loginLogReq.put("idfa",HttpConfig.newInstance(mContext).getDeviceId());
            loginLogReq.put("registrationID", HttpConfig.newInstance(mContext).getRegisterId());
            loginLogReq.put("loginChannel",paramsHolder.getLoginChannel());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject bizParams = new JSONObject();
        try {
            bizParams.put("modelType", paramsHolder.getModelType());
            bizParams.put("enterpriseReq", enterpriseReq);
            bizParams.put("personalReq", personalReq);
            bizParams.put("loginLogReq", loginLogReq);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.putJson("micRegisterReq", bizParams);

        JSONObject bindAuthReq = new JSONObject();
        try {
            bindAuthReq.put("accountId", DEFAULT);
            // At most one of these three branches matches. QQ and Weibo send the platform user id,
            // while WeChat sends the union id instead. For any other platform, only accountId is
            // sent, with no uid or oauth.
            if (paramsHolder.getThirdPlatform() == SharePlatform.QQ){
                bindAuthReq.put("uid",paramsHolder.getUserId());
                bindAuthReq.put("oauth","qq");
            }
            if (paramsHolder.getThirdPlatform() == SharePlatform.SinaWeibo){
                bindAuthReq.put("uid",paramsHolder.getUserId());
                bindAuthReq.put("oauth","weibo");
            }
            if (paramsHolder.getThirdPlatform() == SharePlatform.WeChat){
                bindAuthReq.put("uid",paramsHolder.getUnionId());
                bindAuthReq.put("oauth","weixin");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.putJson("micBindAuthReq", bindAuthReq);
        return params;
    }

    private HttpCommand newRegisterCommand(InputAccoutInfoFragmentNew.RegisterParamsHolder paramsHolder){
        HttpCommand command = new ThirdRegisterCmd(mContext, getRegisterParams(paramsHolder));
        command.setCallback(new NewBaseCallback<NewRegisterResult>() {
            @Override
            public void onFailed(String msg, int code) {
                // The analytics event is tracked only when a listener exists, and only after the
                // listener has already been told of the failure.
                if (mListener != null){
                    mListener.onFailed(msg, code);
                    Map<String, Object> properties = new HashMap<>();
                    // Maps the platform to the label recorded as method; for example, WeChat
                    // records the Chinese label for WeChat rather than the enum name.
                    switch (thirdPlatform){
                        case QQ:
                            method="QQ";
                            break;
                        case WeChat:
                            method="微信";
                            break;
                        case SinaWeibo:
                            method="微博";
                            break;
                    }
                    properties.put("method", method);
                    properties.put("source_module", "登录页面");
                    // The failure event records the server message as reason with is_success
                    // false, where the success event records user_id instead.
                    properties.put("is_success", false);
                    properties.put("reason", msg);
                    ObtarenAgent.track(mContext, "register", properties);
                }
            }

            @Override
            public void onSuccess(Response<NewRegisterResult> response) {
                // Login status and token are saved whenever data is present, even if the account
                // id is empty; the alias and the success event additionally need a non-empty id.
                if (response.body() != null && response.body().getData() != null) {
                    String accountID = response.body().getData().getAccountId();
                    ConfigManager.setLoginStatus(true, response.body().getData().getToken(), mContext);
                    if (!TextUtils.isEmpty(accountID)) {
                        // Links the analytics identity to the server account id before tracking,
                        // so the register event is attributed to that account.
                        ObtarenAgent.alias(mContext, accountID);
                        Map<String, Object> properties = new HashMap<>();
                        switch (thirdPlatform){
                            case QQ:
                                method="QQ";
                                break;
                            case WeChat:
                                method="微信";
                                break;
                            case SinaWeibo:
                                method="微博";
                                break;
                        }
                        properties.put("method", method);
                        properties.put("source_module", "登录页面");
                        properties.put("user_id", accountID);
                        properties.put("is_success", true);
                        ObtarenAgent.track(mContext, "register", properties);
                    }
                }
                // The listener receives null rather than the result, so callers learn only that
                // registration succeeded. The two ad reports (argument 2) and the register report
                // run only when a listener exists, and they run even when the body or its data was
                // null.
                if (mListener != null){
                    mListener.onSuccess(null);
                    tencentAdRequest.requestPhoneInfo(2);
                    mBaiduAdRequest.requestPhoneInfo(2);
                    GameReportHelper.onEventRegister(method, true);
                }
            }
        });
        return command;
    }

    /**
     * Creates the Baidu ad request with a listener that ignores both outcomes; nothing is sent
     * until the success callback calls requestPhoneInfo.
     */
    private void upLoadBaiduPhoneInfo(){
        mBaiduAdRequest = new BaiduAdRequest(mContext);
        mBaiduAdRequest.setListener(new IRequestListener() {
            @Override
            public void onSuccess(Object response) {

            }

            @Override
            public void onFailed(String msg, int code) {

            }
        });
    }

    /**
     * Same pattern as the Baidu request: the ad request object is created with a no-op listener
     * and waits for the success callback.
     */
    private void upLoadTencentPhoneInfo(){
        tencentAdRequest = new TencentAdRequest(mContext);
        tencentAdRequest.setListener(new IRequestListener() {
            @Override
            public void onSuccess(Object response) {

            }

            @Override
            public void onFailed(String msg, int code) {

            }
        });
    }

    /**
     * The command is executed before the ad requests are created, so onSuccess relies on these two
     * assignments having happened by the time the response is delivered.
     */
    public void requestNewRegister(InputAccoutInfoFragmentNew.RegisterParamsHolder paramsHolder){
        newRegisterCommand(paramsHolder).execute();
        upLoadTencentPhoneInfo();
        upLoadBaiduPhoneInfo();
    }

}
