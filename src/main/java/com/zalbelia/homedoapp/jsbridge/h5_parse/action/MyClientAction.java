/*
 * Routes client-related page actions by the bean name. "PhoneClient" opens a web page under the
 * server address, and "OrderDetail" opens one order's detail. Other names start nothing.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.member.NowMonthWebActivity;
import com.zalbelia.homedoapp.activity.member.OrderDetailActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.net.api.ConstUrl;

/**
 * 1》联系管家
 * 2》订单详情
 *
 *
 */
public class MyClientAction implements IH5ClickAction {

	@Override
	public void action(Context implContext, H5Bean h5Bean) {

		if(h5Bean.getName().equals("ClientInfo")){

		}
		// The bean's value is a path appended straight to the server address. No query string is
		// added.
		if(h5Bean.getName().equals("PhoneClient")){
			Intent intent = new Intent(implContext, NowMonthWebActivity.class);
			intent.putExtra("url", ConstUrl.getServerAddress()+h5Bean.getValue());
			implContext.startActivity(intent);
		}

		// The order id from the bean is passed under the key "order.id".
		if(h5Bean.getName().equals("OrderDetail")){
			Intent intent = new Intent(implContext, OrderDetailActivity.class);
			intent.putExtra("order.id", h5Bean.getOrderid());
			implContext.startActivity(intent);
		}
	}

}
