/*
 * Opens UserOrdersActivity with the boolean extra "gotozhongchoufragment" set to true.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.member.UserOrdersActivity;
import com.zalbelia.homedoapp.bean.member.UserOrderData;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/***
 * Description:跳转众筹列表
 */
public class CrowdFundingOrderAction implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean h5Bean) {
        UserOrderData orderData = new UserOrderData();
        orderData.setOrderNo(h5Bean.getValue());
        // The intent carries only that one flag, so every click of this action opens the same
        // screen state.
        Intent intent = new Intent(context, UserOrdersActivity.class);
        intent.putExtra("gotozhongchoufragment", true);
        context.startActivity(intent);
    }
}
