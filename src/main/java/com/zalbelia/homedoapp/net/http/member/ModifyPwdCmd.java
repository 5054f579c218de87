/*
 * Builds the change-password request from the old password, the new one and its confirmation, sent
 * through getBody().
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/*
 * 修改密码
 */
public class ModifyPwdCmd extends BaseHttpCmdJava {
	/**
	 * Key strings differ in case (oldPassword against newPassWord) and are sent exactly as
	 * written.
	 */
	public static final String K_OLD_PWD = "oldPassword";    //原密码
	public static final String K_NEW_PWD = "newPassWord";    //新密码
	public static final String K_NEW_SURE = "confirmPassWord";    //再次确认新密码

	public ModifyPwdCmd(Context context, RequestParams params) {
		super(context, params);
	}

	@Override
	public Call<?> getCall() {
		// Both the new password and its confirmation travel in one body.
		return getApiService().modifyPwd(getBody());
	}

}
