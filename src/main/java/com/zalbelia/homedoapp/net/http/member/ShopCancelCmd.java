/*
 * Builds the order-cancellation request, sending the caller's RequestParams through getBody().
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 取消订单
 */
public class ShopCancelCmd extends BaseHttpCmdJava {
	public ShopCancelCmd(Context context, RequestParams params) {
		super(context, params);
	}

	@Override
	public Call<?> getCall() {
		// No key constants are defined here, so the caller must know the keys.
		return getApiService().shopCancel(getBody());
	}

}
