/*
 * Opens the detail of a joint-operation flash-sale item. It picks the native simple detail screen
 * or a title-less browser page, using the same HttpConfig native flag.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsSimpleSecKillDetailActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;

/**
 * 秒杀联营 跳转到秒杀商品详情页面
 * 
 * 
 */
public class MiaoshaLianyingAction implements IH5ClickAction{

	@Override
	public void action(Context implContext, H5Bean h5Bean) {
		// 跳转新版商品详情新
		if( HttpConfig.newInstance(implContext).getApp_IsNativePage()){//去新版商品详情  goto seckill
			// The native screen needs three ids: the bean id, the goods id and the promotion id.
			GoodsSimpleSecKillDetailActivity.ToGoodsSimpleSecKillDetailActivity(implContext, h5Bean.getId(),h5Bean.getGoodID(),h5Bean.getPromtionID());
		}else{//去老版秒杀简单详情
			Intent intent=new Intent(implContext, BrowserWebViewActivity.class);
			// Here the bean's value is itself the URL to load. In the flash-sale action above, the
			// value is instead passed as an identifier.
			intent.putExtra("url", h5Bean.getValue());
			intent.putExtra("hide.title",true );
			implContext.startActivity(intent);
		}
	}

}
