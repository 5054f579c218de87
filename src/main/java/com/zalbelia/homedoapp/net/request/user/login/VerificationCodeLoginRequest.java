/*
 * Logs in with a phone number and SMS code through VerifyCodeLoginCmd. getParams builds a body
 * with a fixed modelType, the code under value, a personal block in which only the phone number
 * and recommend source carry values, and a device and channel log block. On success, the response
 * ticket is stored as the login token and the account id becomes the analytics alias before the
 * listener is told.
 */
package com.zalbelia.homedoapp.net.request.user.login;

import android.content.Context;

import com.obtaren.ObtarenAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.bean.user.login.NewRegisterResult;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.ConfigManager;
import com.zalbelia.homedoapp.net.http.user.login.VerifyCodeLoginCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.AndroidSystemUtils;
import com.meituan.android.walle.WalleChannelReader;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * The class is typed with Object, while the callback is typed with NewRegisterResult, so listeners
 * receive a NewRegisterResult body as an Object.
 */
public class VerificationCodeLoginRequest extends BaseHttpRequest<Object> {

    private Context context;
    public VerificationCodeLoginRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(String phoneNum,String smsCode){
        RequestParams params = new RequestParams();
        // Fixed modelType string sent with every call; the SMS code travels under the value key.
        params.putJson("modelType", "2");
        params.putJson("value", smsCode);
        JSONObject personalRegisterReqParams = new JSONObject();
        try {
            // The password, user name, email and referral keys are present but empty; only mobile
            // and recommendSource are filled in.
            personalRegisterReqParams.put("passWord", "");
            personalRegisterReqParams.put("surePassword", "");
            personalRegisterReqParams.put("userName", "");
            personalRegisterReqParams.put("mobile", phoneNum);
            personalRegisterReqParams.put("email", "");
            personalRegisterReqParams.put("referral", "");
            personalRegisterReqParams.put("recommendSource", BaseApplication.newRecommendedSource);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.putJson("personalReq", personalRegisterReqParams);

        JSONObject loginLogParams = new JSONObject();
        try {
            loginLogParams.put("identification", AppConfig.getInstance(context).getDeviceId());
            // The channel comes from the installed package, or the fallback label when it has
            // none.
            loginLogParams.put("installSource", WalleChannelReader.getChannel(context,"未知"));
            loginLogParams.put("operatingSystem", AndroidSystemUtils.getSystemVersion());
            loginLogParams.put("phoneModel", AndroidSystemUtils.getSystemModel());
            loginLogParams.put("idfa", HttpConfig.newInstance(context).getDeviceId());
            loginLogParams.put("registrationID", HttpConfig.newInstance(context).getRegisterId());
            // loginChannel is read from the personal_register string resource, so its text follows
            // the app's current resources.
            loginLogParams.put("loginChannel", context.getString(R.string.personal_register));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.putJson("loginLogReq", loginLogParams);
        return params;
    }

    private HttpCommand newHttpCommand(String phoneNum,String smsCode){
        RequestParams params = getParams(phoneNum, smsCode);
        HttpCommand command = new VerifyCodeLoginCmd(context,params);
        command.setCallback(new NewBaseCallback<NewRegisterResult>() {

            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null){
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<NewRegisterResult> response) {
                // The ticket, not a separate token field, is what is saved as the login token.
                // Alias and login status are both set before the listener sees the result.
                String ticket = response.body().getData().getTicket();
                String accountId = response.body().getData().getAccountId();
                ObtarenAgent.alias(context,accountId);
                ConfigManager.setLoginStatus(true, ticket, context);
                if (mListener != null){
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void verityCodeRequest(String phoneNum,String smsCode){
        newHttpCommand(phoneNum,smsCode).execute();
    }
}
