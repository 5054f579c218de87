/*
 * Loads the detail of one withdrawal, identified by its apply id under K_ORDER, sending the
 * parameters through getArraysBody() to getForward_getDepositCashDetail.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * *****************************************************************************
 * 类描述：提现明细
 * *****************************************************************************
 */
public class GetDepositCashDetailCmd extends BaseHttpCmdJava {

    /**
     * 提现ID
     */

    public static final String K_ORDER = "applyId";


    public GetDepositCashDetailCmd(Context context, RequestParams params) {
        super(context, params);
    }

    /**
     * Unlike the map-based commands in this package, this one passes the body built by
     * getArraysBody().
     */
    @Override
    public Call<?> getCall() {

        return getApiService().getForward_getDepositCashDetail(getArraysBody());

    }
}
