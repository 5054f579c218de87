/*
 * Submits a withdrawal request carrying the code, amount, remark and payment password under the K_
 * keys, sending the parameters through getArraysBody() to postForward_applyNewTixian.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * *****************************************************************************
 * 类描述：申请提现
 * *****************************************************************************
 */
public class ApplyTixianCmd extends BaseHttpCmdJava {

    /**
     * 验证码
     */
    public static final String K_CODE = "code";

    /**
     * 提现金额
     */
    public static final String K_AMOUNT = "depositAmount";

    /**
     * 备注
     */
    public static final String K_REMARK = "explain";

    /**
     * 支付密码
     */
    public static final String K_PWD = "payPassWord";

    public ApplyTixianCmd(Context context, RequestParams params) {
        super(context, params);
    }

    /**
     * The returned Call is unsent, and a Retrofit Call runs only once, so a retry needs a clone or
     * a new command.
     */
    @Override
    public Call<?> getCall() {
        return getApiService().postForward_applyNewTixian(getArraysBody());
    }
}
