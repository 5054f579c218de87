/*
 * Sends a combined bind-and-login request through QuickBindingCmd. One nested object names the
 * account and the external identity; the other carries the phone number as the login name. request
 * builds and executes a new command per call, and the callback hands the response body, or the
 * failure message and code, to the listener when one is set.
 */
package com.zalbelia.homedoapp.net.request.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.bean.user.login.ThirdLoginResult;
import com.zalbelia.homedoapp.net.http.user.login.QuickBindingCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.share.SharePlatform;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * 绑定第三方（微信/qq/微博） 快速绑定
 */
public class QuickBindRequest extends BaseHttpRequest<ThirdLoginResult> {

    private Context context;

    public QuickBindRequest(Context context) {
        this.context = context;
    }

    /**
     * accountId is always written, while uid and oauth depend on the platform. QQ and SinaWeibo
     * send id as uid, and WeChat sends unionId instead; for example, WeChat with id "a" and
     * unionId "u" gives uid "u" and oauth "weixin". Any other platform, including null, leaves
     * accountId as the only key.
     */
    private RequestParams getParams(String id, String unionId, SharePlatform platform,String phoneNum,String accountId) {
        RequestParams request = new RequestParams();
        JSONObject micBindAuthReq = new JSONObject();
        try {
            micBindAuthReq.put("accountId",accountId);
            if(platform == SharePlatform.QQ){
                micBindAuthReq.put("uid",id);
                micBindAuthReq.put("oauth","qq");
            }
            if(platform == SharePlatform.SinaWeibo){
                micBindAuthReq.put("uid",id);
                micBindAuthReq.put("oauth","weibo");
            }
            if(platform == SharePlatform.WeChat){
                micBindAuthReq.put("uid",unionId);
                micBindAuthReq.put("oauth","weixin");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.putJson("micBindAuthReq",micBindAuthReq);
        JSONObject micLoginReq = new JSONObject();
        try {
            // isSub and isVerifyPWD are sent as the string "true", not a JSON boolean; password
            // and scene are sent as empty strings, so only the phone number varies in this object.
            micLoginReq.put("isSub","true");
            micLoginReq.put("isVerifyPWD","true");
            micLoginReq.put("name",phoneNum);
            micLoginReq.put("password","");
            micLoginReq.put("scene","");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.putJson("micLoginReq",micLoginReq);
        return request;
    }

    private HttpCommand newHttpCommand(String id, String unionId, SharePlatform platform,String phoneNum,String accountId) {
        RequestParams request = getParams( id, unionId, platform,  phoneNum,accountId);
        HttpCommand cmd = new QuickBindingCmd(context, request);
        cmd.setCallback(new NewBaseCallback<ThirdLoginResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (null != mListener) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<ThirdLoginResult> response) {
                if (null != mListener) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return cmd;
    }

    /**
     * Argument order matches getParams: platform-specific id, union id, platform, phone number,
     * account id.
     */
    public void request(String id, String unionId, SharePlatform platform,String phoneNum,String accountId) {
        newHttpCommand(id, unionId, platform,phoneNum,accountId).execute();
    }
}
