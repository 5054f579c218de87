/*
 * Asks for a verification code for the current user. It takes no argument: an empty RequestParams
 * is sent through a CpsHttpCmd to sendVerifyCode. CloseNeedsData is the type argument.
 */
package com.zalbelia.homedoapp.cps.net.user_page;

import android.content.Context;

import com.zalbelia.homedoapp.cps.need.bean.CloseNeedsData;
import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 向当前用户的手机发送验证码
 */
public class SendCodeRequest extends CpsRequest<CloseNeedsData> {

    public SendCodeRequest(Context context) {
        super(context);
    }

    /**
     * 发送
     */
    public void request() {
        // No phone number or user field is added here, so the request carries no parameters of its
        // own.
        RequestParams params = new RequestParams();
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                return getCpsApiService().sendVerifyCode(getJsonBody());
            }
        });
    }
}
