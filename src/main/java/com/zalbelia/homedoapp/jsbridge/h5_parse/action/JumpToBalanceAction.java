/*
 * Opens the balance screen from an H5 click. It ignores the bean and makes no login check here.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.member.MyBalanceActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 我的余额
 */
public class JumpToBalanceAction implements IH5ClickAction {
	@Override
	public void action(Context context, H5Bean value) {
		context.startActivity(new Intent(context, MyBalanceActivity.class));
	}
}
