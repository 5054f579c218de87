/*
 * Opens the user's demand order detail with a dialog flag set, or the login screen when the user
 * is not logged in.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.business.findproject.activity.UserDemandOrderDetailActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 跳转到发布需求订单详情页，未登录时跳转到登录
 */
public class UserDemandOrderDetailAction implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean h5Bean) {
        Intent intent;
        // One intent variable covers both cases, so there is a single startActivity for either
        // target.
        if (AppConfig.getInstance(context).isLogin()) {
            intent = new Intent(context, UserDemandOrderDetailActivity.class);
            intent.putExtra("id", h5Bean.getOrderid());
            // The extra is an int 1 under a dotted key. The detail screen must read it with the
            // same key and as an int.
            intent.putExtra("show.dialog", 1);
        } else {
            intent = new Intent(context, LoginActivity.class);
        }
        context.startActivity(intent);
    }
}
