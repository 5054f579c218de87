/*
 * Lists the bank cards a withdrawal can go to, sending the caller's parameters through
 * getArraysBody() to getForward_getTixianBankInfo.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * *****************************************************************************
 * 类描述：可提现的银行卡列表
 * *****************************************************************************
 */
public class GetTixianBankInfoCmd extends BaseHttpCmdJava {


    public GetTixianBankInfoCmd(Context context, RequestParams params, boolean needVerify) {
        super(context, params);
    }

    /**
     * No keys are defined here, so the caller alone sets the content of the parameters.
     */
    @Override
    public Call<?> getCall() {

        return getApiService().getForward_getTixianBankInfo(getArraysBody());

    }
}
