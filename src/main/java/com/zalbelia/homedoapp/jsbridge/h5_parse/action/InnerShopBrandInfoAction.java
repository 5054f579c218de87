/*
 * Opens the brand introduction page, passing the bean's URL with the access token appended.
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
		Intent intent = new Intent(context, InnerShopBrandInfoActivity.class);
		// The key is joined with "&", so the value is expected to already hold a query string.
		intent.putExtra("url", value.getValue() + "&key=" + AppConfig.getInstance(context).getAccesstoken());
		context.startActivity(intent);
	}
}
