/*
 * Opens the feedback screen for a logged-in user and the login screen otherwise. The bean is not
 * read.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.feedback.activity.FeedbackActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 意见反馈
 */

public class FeedBackAction implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean bean) {

        /***判断是否登陆*/
        if(!AppConfig.getInstance(context).isLogin()){
            context.startActivity(new Intent(context, LoginActivity.class));
        }else {
            context.startActivity(new Intent(context,FeedbackActivity.class));
        }
    }
}
