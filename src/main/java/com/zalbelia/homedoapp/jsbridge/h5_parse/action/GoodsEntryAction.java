/*
 * Opens a goods detail screen for an H5 click, picking the newer or older flow by product source.
 * Source 1 uses the newer flow, which chooses a native or web page by a server flag. Any other
 * source opens the old native detail.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsAllDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;

/**
 * 商品详情动作
 */
public class GoodsEntryAction implements IH5ClickAction {
	@Override
	public void action(Context context, H5Bean value) {
		if (value.getProductSource() == 1) {
			//新的商品详情
			if (HttpConfig.newInstance(context).getApp_IsNativePage()) {
				// The value fills the spuid slot and the second id is passed as "".
				GoodsAllDetailActivity.ToGoodsLianYinActivity(context, value.getValue(), "");
			} else {
				Intent intent = new Intent(context, BrowserWebViewActivity.class);
				intent.putExtra("hide.title", true);
				// The web page URL is the fixed goods detail prefix followed by the value.
				intent.putExtra("url", ConstUrl.URL_SHOP_GOODS_DETAIL + value.getValue());
				context.startActivity(intent);
			}
		} else {
			//旧的商品详情
			Intent intent = new Intent(context, GoodsDetailActivity.class);
			intent.putExtra("goodsId", value.getValue());
			intent.putExtra("promotionId", value.getPromtionID());
			intent.putExtra("zzid", value.getZzid());
			context.startActivity(intent);
		}
	}
}
