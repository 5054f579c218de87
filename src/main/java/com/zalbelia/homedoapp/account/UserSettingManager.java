/*
 * Reports whether the user has finished the survey, read from UserInfoConfig each time it is
 * called.
 */
package com.zalbelia.homedoapp.account;

import android.content.Context;

import com.zalbelia.homedoapp.config.UserInfoConfig;

/**
 * 用户设置：是否已完成问卷
 */
public class UserSettingManager {

    private final Context context;

    private UserSettingManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UserSettingManager getInstance(Context context) {
        // A new object each call; it holds only the application context, so separate instances
        // give the same answer.
        return new UserSettingManager(context);
    }

    public boolean isSurveyFinished() {
        return UserInfoConfig.getInstance(context).isSurveyed();
    }
}
