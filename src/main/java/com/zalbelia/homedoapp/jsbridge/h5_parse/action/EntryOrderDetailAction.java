/*
 * Opens an order's detail screen with the bean's order id under "order.id", or the login screen
 * when the user is not logged in.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.member.OrderDetailActivity;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 从订单列表中进入订单详情
 */

public class EntryOrderDetailAction implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean bean) {
        // One intent is chosen by login state and started once below, so the detail screen is
        // never opened while logged out.
        Intent intent;
        boolean iislogin =AppConfig.getInstance(context).isLogin();
        if(iislogin){
            intent = new Intent(context, OrderDetailActivity.class);
            intent.putExtra("order.id",bean.getOrderid());   //订单ID
        }else{
            intent = new Intent(context, LoginActivity.class);
        }
        context.startActivity(intent);
    }
}
