/*
 * Opens the user's He Dou activity from an H5 click. The bean's fields are ignored and no login
 * check is made.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.member.UserHeDouActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 我的页面的-河豆详情
 */
public class GoZalbeLiaAction implements IH5ClickAction {
	@Override public void action(Context context, H5Bean value) {
		Intent intent = new Intent();
		intent.setClass(context, UserHeDouActivity.class);
		context.startActivity(intent);
	}
}
