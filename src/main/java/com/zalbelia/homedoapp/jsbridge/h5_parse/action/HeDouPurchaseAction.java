/*
 * Opens the He Dou purchase screen for a logged-in user, passing the scene type from the H5 bean.
 * Other users are sent to login.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.member.UserHeDouActivity;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 购买服务的页面
 */
public class HeDouPurchaseAction implements IH5ClickAction {
	@Override
	public void action(Context context, H5Bean value) {
		// A logged-out user only gets the login screen, and this call does not open the purchase
		// screen.
		if (!AppConfig.getInstance(context).isLogin()) {
			context.startActivity(new Intent(context, LoginActivity.class));
			return;
		}
		Intent intent = new Intent(context, UserHeDouActivity.class);
		intent.putExtra("sceneType", value.getSceneType());
		context.startActivity(intent);
	}
}
