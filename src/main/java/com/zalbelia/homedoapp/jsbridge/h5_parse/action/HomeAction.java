/*
 * Returns to the main activity from an H5 click and asks it for the first tab by passing tabNo 0.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 首页
 */
public class HomeAction implements IH5ClickAction {

	@Override
	public void action(Context context, H5Bean value) {
		Intent intent = new Intent(context, MainActivity.class);
		intent.putExtra("tabNo", 0);
		context.startActivity(intent);
	}

}
