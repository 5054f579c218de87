/*
 * Opens the user's He Bi page in the in-app browser when logged in, or the login screen otherwise.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.net.api.ConstUrl;

/**
 * 换购
 */
public class HebiChangeAction implements IH5ClickAction {
	@Override public void action(Context context, H5Bean value) {
		Intent intent;
		if (AppConfig.getInstance(context).isLogin()) {
			intent = new Intent(context, BrowserWebViewActivity.class);
			// The URL is fixed, and nothing from the bean is used on either path.
			intent.putExtra("url", ConstUrl.URL_READ_ZALBELIA);
			intent.putExtra("title", "我的河币");
		} else {
			intent = new Intent(context, LoginActivity.class);
			// The login screen is tagged with an action extra naming this entry.
			intent.putExtra("action", "entry_hebi_after_login");
		}

		context.startActivity(intent);
	}
}
