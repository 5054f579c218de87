/*
 * Opens the brand-introduction screen from an H5 click, but only for links that
 * CityPartnerAction.isServerUrl accepts, passing the link with the access token appended.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.business.findgoods.activity.detail.InnerShopBrandInfoActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 品牌介绍
 */
public class InnerShopBrandInfoAction implements IH5ClickAction {
	@Override
	public void action(Context context, H5Bean value) {
		//token只交给H5服务器上的品牌页，其他网站的地址不打开
		if (!CityPartnerAction.isServerUrl(value.getValue())) {
			// Rejected links are dropped silently, so no screen opens and the token is never
			// added.
			return;
		}
		Intent intent = new Intent(context, InnerShopBrandInfoActivity.class);
		// The token is joined with "&", so the link should already hold a query string, e.g.
		// "...?id=3" becomes "...?id=3&key=<token>".
		intent.putExtra("url", value.getValue() + "&key=" + AppConfig.getInstance(context).getAccesstoken());
		context.startActivity(intent);
	}
}
