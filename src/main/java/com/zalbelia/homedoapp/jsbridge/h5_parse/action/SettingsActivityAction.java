/*
 * Opens settings, choosing the logged-in or logged-out screen from AppConfig's login state.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.member.SettingsActivity;
import com.zalbelia.homedoapp.activity.member.SettingsNotLoginActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 跳转到设置界面，未登录时打开未登录的设置页
 */
public class SettingsActivityAction implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean h5Bean) {
        // The logged-out screen gets no extras and returns early.
        if (!AppConfig.getInstance(context).isLogin()) {
            context.startActivity(new Intent(context, SettingsNotLoginActivity.class));
            return;
        }
        Intent intent = new Intent(context, SettingsActivity.class);
        // An empty avatar url is always passed, so that screen gets no avatar from this path.
        intent.putExtra("avater_url", "");
        context.startActivity(intent);
    }
}
