/*
 * Guards actions that need a signed-in user, using AppConfig's login state and sending the user to
 * LoginActivity otherwise.
 */
package com.zalbelia.homedoapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.config.AppConfig;

/**
 * 登录检查：已登录返回 true；未登录打开登录页并返回 false
 */
public class CheckLoginTask {

    /**
     * @param requestCode 大于 0 时以 startActivityForResult 打开登录页
     */
    public static boolean checkIsLogin(Context context, int requestCode) {
        if (AppConfig.getInstance(context).isLogin()) {
            return true;
        }
        Intent intent = new Intent(context, LoginActivity.class);
        // Delivering a result needs both an Activity and a positive code. requestCode 0 from an
        // Activity falls through to a plain start.
        if (requestCode > 0 && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            if (!(context instanceof Activity)) {
                // Starting an activity from an application or service context requires NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        return false;
    }
}
