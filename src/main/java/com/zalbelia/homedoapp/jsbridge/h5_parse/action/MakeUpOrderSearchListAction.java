/*
 * Opens the search list for goods to add to an order, passing the red packet data from the bean. A
 * user who is not logged in goes to the login screen and gets no payload.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.business.makeuporder.activity.MakeUpOrderGoodsListActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 跳转到凑单搜索列表页面  参数为红包信息，未登录时跳转到登录页
 *
 *
 */
public class MakeUpOrderSearchListAction  implements IH5ClickAction {

	@Override
	public void action(Context implContext, H5Bean h5Bean) {
		// On the logged-out path the red packet data is dropped, so it is not passed on after
		// login.
		if (!(AppConfig.getInstance(implContext).isLogin())) {
		    Intent intent = new Intent(implContext, LoginActivity.class);
		    implContext.startActivity(intent);
		}else {
			Intent intent = new Intent(implContext, MakeUpOrderGoodsListActivity.class);
			// The red packet object from the bean is handed over whole under the key
			// "redpackagebean".
			intent.putExtra("redpackagebean",h5Bean.getMakeUpOrderRedPackage());
			implContext.startActivity(intent);
		}
	}

}
