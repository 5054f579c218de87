/*
 * Builds a request for late-delivery compensation details of a return or exchange, sending the
 * order id and company name from the child params.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 退货/换货中晚了详情
 * 
 */
public class LateCompensateCmd extends BaseHttpCmdJava {
	public static final String K_ORDER_ID = "orderId";
	public static final String K_COMPANY_NAME = "companyName";

	public LateCompensateCmd(Context context, RequestParams params) {
		super(context, params);
	}

	@Override
	public Call<?> getCall() {
		// Reads the child params, so K_ORDER_ID and K_COMPANY_NAME must be set there.
		return getApiService().getLateCompensate(getParams().getChildParams());
	}

}
