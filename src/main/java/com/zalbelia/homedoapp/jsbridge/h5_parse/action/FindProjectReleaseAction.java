/*
 * Opens the project release form for a logged-in user and passes the bean's value as
 * "projectDemandSource". A logged-out user gets the login screen, and the value is dropped.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.business.findproject.activity.ReleaseProjectActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 项目发布
 */

public class FindProjectReleaseAction implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean bean) {
        /**判断登陆*/
        if(!AppConfig.getInstance(context).isLogin()){
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        }else {
            Intent intent = new Intent(context, ReleaseProjectActivity.class);
            // The value is passed unchanged, so the H5 page decides the demand source.
            intent.putExtra("projectDemandSource", bean.getValue());
            context.startActivity(intent);
        }
    }
}
