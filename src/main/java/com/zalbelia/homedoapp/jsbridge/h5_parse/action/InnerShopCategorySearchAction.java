/*
 * Opens the brand-zone result screen for an H5 category search, after the same server-link check.
 * The access token is appended to the link and the title is passed along. A title of exactly "全部"
 * sends the user to the brand-zone home screen instead.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.business.findgoods.activity.detail.InnerShopCategoryResultActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.InnerShopHomePageActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 品牌专区 -> 搜索后结果页
 */
public class InnerShopCategorySearchAction implements IH5ClickAction {
	@Override
	public void action(Context context, H5Bean value) {
		//token只交给H5服务器上的品牌页，其他网站的地址不打开
		if (!CityPartnerAction.isServerUrl(value.getValue())) {
			// A rejected link returns before any intent is built.
			return;
		}
		Intent intent = new Intent(context, InnerShopCategoryResultActivity.class);
		intent.putExtra("url", value.getValue() + "&key=" + AppConfig.getInstance(context).getAccesstoken());
		// The title is also read below to choose the target screen.
		intent.putExtra("title", value.getTitle());

		//title是“全部” 的时候进入品牌专区首页
		if (null != value.getTitle() && "全部".equals(value.getTitle())) {
			// setClass only changes the target, so the url and title extras set above still reach
			// the home screen.
			intent.setClass(context, InnerShopHomePageActivity.class);
		}
		context.startActivity(intent);
	}

}
