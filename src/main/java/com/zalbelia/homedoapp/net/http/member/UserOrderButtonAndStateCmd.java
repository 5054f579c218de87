/*
 * Builds the request for a single order's products with their buttons and states, from the child
 * params.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 单个订单产品
 */
public class UserOrderButtonAndStateCmd extends BaseHttpCmdJava {
	public UserOrderButtonAndStateCmd(Context context, RequestParams params) {
		super(context, params);
	}

	@Override
	public Call<?> getCall() {
		// Only the child params are passed, so the order values must be set there.
		return getApiService().getOrderBSList(getParams().getChildParams());
	}

}
