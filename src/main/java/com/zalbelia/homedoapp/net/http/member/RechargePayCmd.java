/*
 * Builds the recharge-payment request, sending the amount through getArraysBody().
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 充值支付
 */
public class RechargePayCmd extends BaseHttpCmdJava {
	/**
	 * The amount goes under the key "amount", as set by the caller.
	 */
	public static final String K_ORDER_MONEY = "amount";    //订单充值金额

	public RechargePayCmd(Context context, RequestParams params) {
		super(context, params);
	}

	@Override
	public Call<?> getCall() {
		return getApiService().getForward_getRechargePayResult(getArraysBody());
	}
}
