/*
 * Opens the goods return screen on every click. Nothing is read from the bean, so it behaves the
 * same for any action name or payload.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.member.UserCenterGoodsReOrBackActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 》我的退货
 * 
 * 
 */
public class JumpToUserCenterGoodsReOrBackAction implements IH5ClickAction {

	@Override
	public void action(Context implContext, H5Bean h5Bean) {
		
		// No extras are added, so the target screen decides for itself what to load.
		Intent intent=new Intent(implContext, UserCenterGoodsReOrBackActivity.class);
			implContext.startActivity(intent);
	}

}
