/*
 * Opens the leftover goods publishing screen, but only for a logged-in user. Otherwise it sends
 * the user to the login screen instead.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.business.tailgoodsmodule.activity.TailGoodsReleaseActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 打开剩余物资发布页
 * 
 * 
 */
public class LeftoverPublishAction implements IH5ClickAction {

	@Override
	public void action(Context implContext, H5Bean h5Bean) {
		Intent releaseIntent;
		// The login state is read at click time from AppConfig. Nothing here returns the user to
		// publishing once they have logged in.
		if (AppConfig.getInstance(implContext).isLogin()){
			 releaseIntent=new Intent(implContext, TailGoodsReleaseActivity.class);//跳转到发布页
		}else{
			releaseIntent=new Intent(implContext, LoginActivity.class);
		}
		implContext.startActivity(releaseIntent);
	}

}
