/*
 * Posts a user-behavior event. getParams fills the params with the account id, the device id under
 * both the cookie and deviceId keys, and the platform. It then nests a JSONObject copy of the
 * parent params under info. getCall sends the inherited body to a URL chosen at call time.
 */
package com.zalbelia.homedoapp.business.findgoods.net.http;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.ServerAddress;

import org.json.JSONObject;

import retrofit2.Call;

public class UserBehaviorsCmd extends BaseHttpCmdJava {
    public UserBehaviorsCmd(Context context, RequestParams requestParams) {
        super(context, requestParams);
    }

    public static final String KEY_APP_ID = "appId";
    public static final String KEY_ACCOUNT_ID = "accountId";
    public static final String KEY_COOKIE = "cookie";
    public static final String KEY_DEVICE_ID = "deviceId";
    public static final String KEY_PLATFORM = "platform";
    public static final String KEY_INFO = "info";
    public static final String KEY_PAGE = "pageType";
    public static final String KEY_EVENT = "e";


    @Override
    protected Call<?> getCall() {

        // TextUtils.isEmpty is true for null as well as empty, so either case falls back to
        // ServerAddress.getTrackingUrl(). The chosen base then gets "post/event" appended by plain
        // concatenation, so the base must end with a slash for the path to join.
        String ubtUrl = HttpConfig.newInstance(context).getUbtUrl();
        return getApiService().updateUserBehaviors((TextUtils.isEmpty(ubtUrl)?ServerAddress.getTrackingUrl(): ubtUrl) +"post/event",getBody());
    }

    @Override
    public RequestParams getParams() {
        // Creates params when the command was built with null, so the puts below never run on a
        // null reference.
        if (params == null) {
            params = new RequestParams();
        }
        String accountId = HttpConfig.newInstance(context).getAccountId();
        params.putJson(KEY_ACCOUNT_ID,accountId);
        params.putJson(KEY_COOKIE, HttpConfig.newInstance(context).getDeviceId());
        params.putJson(KEY_DEVICE_ID, HttpConfig.newInstance(context).getDeviceId());
        params.putJson(KEY_PLATFORM, "android");
        // JSONObject(Map) copies the parent params at this point, after the four puts above; later
        // changes to the params do not show up in info.
        JSONObject jsonObject = new JSONObject(params.getParentParams());
        params.putJson(KEY_INFO,jsonObject);
        return params;
    }
}
