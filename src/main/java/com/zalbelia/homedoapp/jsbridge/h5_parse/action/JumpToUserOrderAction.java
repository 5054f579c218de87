/*
 * Opens the user's order list on every click. The list is preset to one status filter, and no
 * field of the bean is read.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.member.UserOrdersActivity;
import com.zalbelia.homedoapp.bean.member.EUserOrderStatus;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 》我的订单
 * 
 * 
 */
public class JumpToUserOrderAction implements IH5ClickAction {

	@Override
	public void action(Context implContext, H5Bean h5Bean) {
		
		Intent intent=new Intent(implContext, UserOrdersActivity.class);
		// The status is always WAIT_PAY, whatever the page sends, so the list opens on unpaid
		// orders.
		intent.putExtra("order.show.status", EUserOrderStatus.WAIT_PAY);
			implContext.startActivity(intent);
	}

}
