/*
 * Opens order details for the bean's order number.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.business.adsystem.activity.ADSystemOrderDetailActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

public class AdSystemOrderDetailAction implements IH5ClickAction {

	@Override
	public void action(Context mContext, H5Bean mH5Bean) {
		//订单详情
		Intent intent = new Intent(mContext, ADSystemOrderDetailActivity.class);
		// The order number travels under the key "id", which the detail screen must read.
		intent.putExtra("id", mH5Bean.getOrderNo());
		mContext.startActivity(intent);
	}
}
