/*
 * Opens the leftover goods home screen on every click. No bean field is read, and no extras are
 * passed on.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.business.tailgoodsmodule.activity.TailGoodsMainActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 打开剩余物资主页
 * 
 * 
 */
public class LeftoverHomeAction implements IH5ClickAction {

	@Override
	public void action(Context implContext, H5Bean h5Bean) {
		Intent intent=new Intent(implContext, TailGoodsMainActivity.class);//剩余物资主页
				implContext.startActivity(intent);
	}

}
