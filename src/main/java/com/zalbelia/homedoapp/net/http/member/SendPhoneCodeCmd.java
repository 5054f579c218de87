/*
 * Builds the request that sends a verification code, using the parent params on BaseHttpCmd.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmd;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/*
 * 得到验证码
 */
public class SendPhoneCodeCmd extends BaseHttpCmd {

	public SendPhoneCodeCmd(Context context, RequestParams params) {
		// Passes false where RightHistoryCmd and GetZhongChouDetailCmd pass true to the same base
		// constructor.
		super(context, params, false);
	}

	@Override
	protected Call<?> getCall() {
		return getApiService().getSendValidateCode(getParams().getParentParams());
	}

}
