/*
 * Opens the unified order list for a logged-in user and the login screen otherwise.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.business.integreateorder.activity.IntegrationOrderListActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 跳转至统一订单列表，未登录时跳转到登录
 */
public class SkipToIntegrateOrderAction implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean h5Bean) {
        // The login state is read at tap time. After logging in, the user is not sent on to the
        // order list by this action.
        if (AppConfig.getInstance(context).isLogin()) {
            context.startActivity(new Intent(context, IntegrationOrderListActivity.class));
        } else {
            context.startActivity(new Intent(context, LoginActivity.class));
        }
    }
}
