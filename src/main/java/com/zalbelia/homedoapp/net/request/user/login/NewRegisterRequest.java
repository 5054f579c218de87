/*
 * Sends a new-account registration built from a RegisterParamsHolder and acts on the reply.
 * requestNewRegister builds a NewRegisterCmd and executes it, then creates the two ad-report
 * requests. The command's JSON body has two top-level fields and three nested objects: enterprise,
 * personal and device/login-log data. On success the callback saves the returned token as the
 * login state, and aliases and tracks the account in ObtarenAgent when an account id is present.
 * If a listener is set, it then reports success with a null result and fires both ad reports and a
 * register event. A failure goes to the listener with a failed register event.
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
import com.zalbelia.homedoapp.net.http.user.login.NewRegisterCmd;
import com.zalbelia.homedoapp.net.request.BaiduAdRequest;
import com.zalbelia.homedoapp.net.request.TencentAdRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.AndroidSystemUtils;
import com.meituan.android.walle.WalleChannelReader;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class NewRegisterRequest extends BaseHttpRequest<NewRegisterResult> {

    private Context mContext;
    /**
     * Both ad-report fields are assigned only by the upLoad methods below and are dereferenced in
     * the success callback, so they must be set before that callback runs; requestNewRegister
     * assigns them right after starting the command.
     */
    private TencentAdRequest tencentAdRequest;
    private BaiduAdRequest mBaiduAdRequest;


    public NewRegisterRequest(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Each nested object is filled in its own try block, so a JSONException stops only that
     * object, which is still attached with the keys put before the failure. With org.json, putting
     * a null value removes the key, so null holder fields drop out of the body rather than being
     * sent as null.
     */
    private RequestParams getRegisterParams(InputAccoutInfoFragmentNew.RegisterParamsHolder registerParamsHolder) {

        RequestParams request = new RequestParams();

        request.putJson("modelType", registerParamsHolder.getModelType());
        request.putJson("value", registerParamsHolder.getCode());

        JSONObject tenantReq = new JSONObject();
        try {
            tenantReq.put("companyName", registerParamsHolder.getCompanyName());
            tenantReq.put("mobile", registerParamsHolder.getPhone());
            tenantReq.put("email", registerParamsHolder.getEmail());
            tenantReq.put("tagGroupId", registerParamsHolder.getTagGroupId());
            tenantReq.put("tagName", registerParamsHolder.getTagName());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        request.putJson("enterpriseReq", tenantReq);

        JSONObject userReq = new JSONObject();
        try {
            userReq.put("passWord", registerParamsHolder.getPwd());
            // The confirmation field is filled from getPwd() just like passWord; no separate
            // confirmation value is read from the holder.
            userReq.put("surePassword", registerParamsHolder.getPwd());
            userReq.put("userName", registerParamsHolder.getAccount());
            userReq.put("mobile", registerParamsHolder.getPhone());
            userReq.put("email", registerParamsHolder.getEmail());
            userReq.put("referral", registerParamsHolder.getIntroducer());
            // The recommend source is read from a static field on BaseApplication when the body is
            // built, not from the holder.
            userReq.put("recommendSource", BaseApplication.newRecommendedSource);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.putJson("personalReq", userReq);

        JSONObject loginLogReq = new JSONObject();
        try {
            loginLogReq.put("identification", AppConfig.getInstance(mContext).getDeviceId());
            // WalleChannelReader returns the given fallback label when the installed package has
            // no channel written into it.
            loginLogReq.put("installSource", WalleChannelReader.getChannel(mContext, "未知"));
            loginLogReq.put("operatingSystem", AndroidSystemUtils.getSystemVersion());
            loginLogReq.put("phoneModel", AndroidSystemUtils.getSystemModel());
            // identification and idfa take device ids from two different objects, AppConfig and
            // HttpConfig.
            loginLogReq.put("idfa", HttpConfig.newInstance(mContext).getDeviceId());
            loginLogReq.put("registrationID", HttpConfig.newInstance(mContext).getRegisterId());
            loginLogReq.put("loginChannel", registerParamsHolder.getLoginChannel());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.putJson("loginLogReq", loginLogReq);

        return request;
    }

    private HttpCommand newRegisterCommand(InputAccoutInfoFragmentNew.RegisterParamsHolder registerParamsHolder) {

        HttpCommand cmd = new NewRegisterCmd(mContext, getRegisterParams(registerParamsHolder));
        // Both paths report to the inherited mListener; on the failure path the tracking call sits
        // inside the listener check, so with no listener a failure is not tracked either.
        cmd.setCallback(new NewBaseCallback<NewRegisterResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);

                    Map<String,Object> params=new HashMap<>();
                    params.put("method","手机快速注册");
                    params.put("source_module","登录页面");
                    params.put("is_success",false);
                    params.put("reason",msg);
                    ObtarenAgent.track(mContext,"register",params);
                }
            }

            @Override
            public void onSuccess(Response<NewRegisterResult> response) {
                // response.body() is null-checked here, as in OneKeyLoginRequest. A null body or
                // data object skips the token and analytics steps, but the listener still gets
                // success.
                if (response.body() != null && response.body().getData() != null) {
                    String token = response.body().getData().getToken();
                    String accountId = response.body().getData().getAccountId();
                    // Login status and token are saved before the listener hears of success. An
                    // empty account id skips the alias and the success event but still leaves the
                    // user marked logged in.
                    ConfigManager.setLoginStatus(true, token, mContext);
                    if (!TextUtils.isEmpty(accountId)) {
                        ObtarenAgent.alias(mContext, accountId);

                        Map<String,Object> params=new HashMap<>();
                        params.put("method","手机快速注册");
                        params.put("source_module","登录页面");
                        params.put("user_id",accountId);
                        params.put("is_success",true);
                        ObtarenAgent.track(mContext,"register",params);

                    }
                }
                // The listener receives null rather than the response body, and the ad reports
                // (argument 2 to each) and the register event run only when a listener is set.
                if (mListener != null) {
                    mListener.onSuccess(null);
                    tencentAdRequest.requestPhoneInfo(2);
                    mBaiduAdRequest.requestPhoneInfo(2);

                    GameReportHelper.onEventRegister("手机号", true);
                }
            }
        });


        return cmd;
    }
    /**
     * Only creates and stores the request with a listener that ignores both outcomes; the
     * requestPhoneInfo call itself is made from the success callback.
     */
    private void upLoadTencentPhoneInfo() {
        tencentAdRequest = new TencentAdRequest(mContext);
        tencentAdRequest.setListener(new IRequestListener() {
            @Override
            public void onSuccess(Object object) {

            }

            @Override
            public void onFailed(String errorMsg, int statusCode) {

            }
        });

    }
    private void upLoadBaiduPhoneInfo() {
        mBaiduAdRequest = new BaiduAdRequest(mContext);
        mBaiduAdRequest.setListener(new IRequestListener() {
            @Override
            public void onSuccess(Object object) {

            }

            @Override
            public void onFailed(String errorMsg, int statusCode) {

            }
        });

    }



    /**
     * The command is executed first and the ad-report requests are created afterwards, so the
     * success callback depends on them being assigned by the time the reply arrives.
     */
    public void requestNewRegister (InputAccoutInfoFragmentNew.RegisterParamsHolder registerParamsHolder){
        newRegisterCommand(registerParamsHolder).execute();
        upLoadTencentPhoneInfo();

        upLoadBaiduPhoneInfo();
    }
}
