/*
 * Checks a safety-phone verification code against the server and reports the outcome to the
 * listener kept by the base class. requestVerifySafePhoneVerifyCode gets parameters from
 * getParams, wraps them in a VerifySafetyMobileCodeCmd with the callback set up in newHttpCommand,
 * and executes it. Failures pass through unchanged, while a successful body is turned into UI data
 * by VerifySafetyMobileCodeBinding.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.GetSafePhoneVerifyCodeResult;
import com.zalbelia.homedoapp.net.databinding.member.VerifySafetyMobileCodeBinding;
import com.zalbelia.homedoapp.net.http.member.VerifySafetyMobileCodeCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.member.HttpTransParentUtils;

import java.util.HashMap;

import retrofit2.Response;

/**
 * Description:校验安全手机验证码
 */

public class VerifySafetyMobileCodeRequest extends BaseHttpRequest<GetSafePhoneVerifyCodeResult> {

    /**
     * Context handed to every command this instance creates.
     */
    private Context mContext;


    public VerifySafetyMobileCodeRequest(Context context) {
        mContext = context;
    }

    /**
     * Puts the code and type into a map and lets HttpTransParentUtils.transParentEasyGet build the
     * parameters for the member/zjb/CheckSafetyMobileCode path.
     */
    private RequestParams getParams(String code, String type) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("type", type);
        map.put("code", code);

        //构造一个请求参数对象
        RequestParams request = HttpTransParentUtils.transParentEasyGet(map, "member/zjb/CheckSafetyMobileCode");

        return request;
    }

    private HttpCommand newHttpCommand(String code, String type) {
        HttpCommand command = new VerifySafetyMobileCodeCmd(mContext, getParams(code, type));
        command.setCallback(new NewBaseCallback<GetSafePhoneVerifyCodeResult>() {

            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null)
                    mListener.onFailed(msg, code);
            }

            @Override
            public void onSuccess(Response response) {
                // The callback receives a raw Response, so the body must be cast to
                // GetSafePhoneVerifyCodeResult before binding; with no listener set, the result is
                // dropped.
                if (mListener != null)
                    mListener.onSuccess(new VerifySafetyMobileCodeBinding((GetSafePhoneVerifyCodeResult) response.body()).getUiData());
            }
        });
        return command;
    }

    /**
     * Each call creates and executes a new command, so repeated calls send separate requests.
     */
    public void requestVerifySafePhoneVerifyCode(String code, String type) {
        HttpCommand command = this.newHttpCommand(code, type);
        command.execute();
    }
}
