/*
 * Opens the project detail page for a logged-in user and the login screen for anyone else.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.business.findproject.activity.FindProjectDetailActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 跳到需求单详情
 */

public class ReleaseprojectdetailAction implements IH5ClickAction {

    @Override
    public void action(Context context, H5Bean h5Bean) {

        Intent intent = null;

        // Logged in: the id extra comes from the bean's projectid, and detail_type is the string
        // "1". Logged out: LoginActivity starts with no extras.
        if(AppConfig.getInstance(context).isLogin()) {
            intent = new Intent(context, FindProjectDetailActivity.class);
            intent.putExtra("id",h5Bean.getProjectid());
            intent.putExtra("detail_type","1");
        }else{
            intent = new Intent(context,LoginActivity.class);
        }
        context.startActivity(intent);
    }
}
