/*
 * Builds the member-center request, sending whatever the caller put in RequestParams through
 * getBody().
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class MemberCenterCmd extends BaseHttpCmdJava {

	public MemberCenterCmd(Context context, RequestParams params) {
		super(context, params);
	}

	@Override
	public Call<?> getCall() {
		// No key constants are defined here, so the caller chooses every key in the body.
		return getApiService().getMemberCenter(getBody());
	}

}
