/*
 * Builds a request for the member-center counts, sending nothing from RequestParams.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class MemberCenterNumCmd extends BaseHttpCmdJava {

	public MemberCenterNumCmd(Context context, RequestParams params) {
		super(context, params);
	}

	@Override
	public Call<?> getCall() {
		// The API method takes no argument, so the params passed to the constructor only reach the
		// base class.
		return getApiService().getMemberCenterNum();
	}

}
