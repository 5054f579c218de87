/*
 * Opens the detail of a flash-sale item. A native-page flag from HttpConfig chooses between the
 * native detail screen and an in-app browser that loads the bean's link.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsSecKillDetailActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;

/**
 * 秒杀 进入秒杀商品详情
 * 
 * 
 */
public class MiaoshaAction implements IH5ClickAction{

	@Override
	public void action(Context implContext, H5Bean h5Bean) {
		// 跳转新版商品详情新
		if( HttpConfig.newInstance(implContext).getApp_IsNativePage()){//去新版商品详情
			// On the native path, the bean's value serves as the goods identifier, along with the
			// promotion id.
			GoodsSecKillDetailActivity.startToGoodsSeckill(implContext, h5Bean.getValue(),h5Bean.getPromtionID());
		}else{//去老版秒杀简单详情
			// On the web path, the page link goes in as "url". The name, promotion id and value
			// are passed as well, so the browser can hand them back to the page.
			Intent intent=new Intent(implContext, BrowserWebViewActivity.class);
			intent.putExtra("url", h5Bean.getGoLink());
			intent.putExtra("key.name", h5Bean.getName());
			intent.putExtra("key.promtionid", h5Bean.getPromtionID());
			intent.putExtra("key.value", h5Bean.getValue());

			implContext.startActivity(intent);
		}
	}

}
