/*
 * Opens a brand zone home page. The bean's value is the brand id, and together with the access
 * token it is passed to ConstUrl to build the page URL.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.business.findgoods.activity.detail.InnerShopHomePageActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.net.api.ConstUrl;

/**
 * 品牌专区首页
 */
public class InnerShopHomeAction implements IH5ClickAction {
	@Override
	public void action(Context context, H5Bean value) {
		Intent intent = new Intent(context, InnerShopHomePageActivity.class);
		intent.putExtra("brand.id", value.getValue());
		intent.putExtra("url", ConstUrl.getInnerShopUrl(value.getValue(), AppConfig.getInstance(context).getAccesstoken()));
		context.startActivity(intent);
	}
}
