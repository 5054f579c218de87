/*
 * Builds the wallet-balance list request through getArraysBody().
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 获取个人中心用户钱包信息列表
 */
public class MyBalanceCmd extends BaseHttpCmdJava {

	public MyBalanceCmd(Context context, RequestParams params) {
		super(context, params);
	}

	@Override
	public Call<?> getCall() {
		// No key constants are declared here, so the caller supplies all keys.
		return getApiService().getForward_getMyBalance(getArraysBody());
	}

}
