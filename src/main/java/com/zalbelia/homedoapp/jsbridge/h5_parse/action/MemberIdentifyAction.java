/*
 * Handles two page actions, chosen by the bean name. "jumptoidentify" opens the membership
 * verification web page, and "toMemberCenter" returns to the main screen on its member tab. Any
 * other name does nothing.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.MemberIdentificationWebActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.net.api.ConstUrl;

/**
 * 1》会员认证
 * 2》回到 店商首页-会员中心页面。
 * 
 * 
 */
public class MemberIdentifyAction implements IH5ClickAction {

	@Override
	public void action(Context implContext, H5Bean h5Bean) {
		// The two checks are separate ifs, not else-if, but a name can match only one of them, so
		// at most one screen opens.
		if(h5Bean.getName().equals("jumptoidentify")){//会员认证
			Intent intent = new Intent(implContext, MemberIdentificationWebActivity.class);
			// The URL is the server address, then the page path from the bean's value, then
			// "?port=app". For example, the value "/m/verify" gives server address +
			// "/m/verify?port=app".
			intent.putExtra("url", ConstUrl.getServerAddress()+ h5Bean.getValue() +"?port=app");
			intent.putExtra("show.kefu", true);
			intent.putExtra("share", false);
			implContext.startActivity(intent);
		}
		// The tab number is the string "4", matching the string "tabNo" extra used for the cart
		// tab.
		if(h5Bean.getName().equals("toMemberCenter")){//到会员中心页面
			Intent intent = new Intent(implContext, MainActivity.class);
			intent.putExtra("tabNo","4");
			implContext.startActivity(intent);
		}
	}

}
