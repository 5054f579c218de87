/*
 * Sends the user to login from a web page. It first stores the page's login source in a static
 * application field and sets a news cache flag. It then starts the login screen with the whole
 * bean attached.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 跳转到登录页面 action name ::login
 * 
 * 
 */
public class LoginAction implements IH5ClickAction {

	@Override
	public void action(final Context context, H5Bean h5Bean) {
		
		//记录H5登录来源
		BaseApplication.newRecommendedSource=h5Bean.getNewRecommendedSource();
		AppConfig.getInstance(context).setNewsCacheHistory(true);
		
		Intent intent = new Intent(context, LoginActivity.class);
		// The whole bean travels as one extra, which means H5Bean must be Serializable or
		// Parcelable for putExtra to accept it.
		intent.putExtra("h5_data", h5Bean);
		context.startActivity(intent);
	}

}
