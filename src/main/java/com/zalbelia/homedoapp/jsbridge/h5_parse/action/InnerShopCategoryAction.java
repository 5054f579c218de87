/*
 * Opens a brand zone's category page for an H5 click. The bean's value is the brand id. It is sent
 * as an extra and, with the access token, to ConstUrl to build the page URL.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.business.findgoods.activity.detail.InnerShopCategoryActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.net.api.ConstUrl;

/**
 * 入页面 -> 进入品牌专区 -> 分类 -> 进入 品牌专区导航 -> 点菜品落地页
 */
public class InnerShopCategoryAction implements IH5ClickAction {
	@Override
	public void action(Context context, H5Bean value) {
		Intent intent = new Intent(context, InnerShopCategoryActivity.class);
		intent.putExtra("brand.id", value.getValue());
		intent.putExtra("url", ConstUrl.getInnerShopCategoryUrl(value.getValue(), AppConfig.getInstance(context).getAccesstoken()));
		context.startActivity(intent);
	}
}
