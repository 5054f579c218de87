/*
 * Opens the wallet screen for a logged-in user, passing the bean's url field. Other users only see
 * the login screen.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.member.MyAccountActivity;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 我的钱包
 */
public class JumpToMyAccountAction implements IH5ClickAction {
	@Override
	public void action(Context context, H5Bean value) {
		if (!AppConfig.getInstance(context).isLogin()) {
			Intent intent = new Intent(context, LoginActivity.class);
			context.startActivity(intent);
			return;
		}

		Intent intent = new Intent(context, MyAccountActivity.class);
		// This handler reads getUrl, not getValue as most handlers here do.
		intent.putExtra("url", value.getUrl());
		context.startActivity(intent);
	}

}
