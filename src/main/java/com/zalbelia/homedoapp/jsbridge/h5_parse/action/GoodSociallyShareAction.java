/*
 * Opens the goods share QR code screen, copying the clicked goods' id, title, image and price from
 * the H5 bean into a FenYongBean passed as an extra.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsShareQrcodeActivity;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.FenYongBean;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 商品分享二维码页面
 */
public class GoodSociallyShareAction implements IH5ClickAction {
	@Override
	public void action(Context context, H5Bean value) {

		FenYongBean bean = new FenYongBean();
		bean.setPid(value.getPid());
		bean.setGoodsName(value.getGoodTitle());
		bean.setGoodsUrl(value.getGoodImg());
		// The price gets a yuan sign prefix, so "99" becomes "¥99".
		bean.setPrice("¥" + value.getGoodsPrice());

		Intent intent = new Intent(context, GoodsShareQrcodeActivity.class);
		intent.putExtra("goods_detail", bean);
		context.startActivity(intent);
	}
}
