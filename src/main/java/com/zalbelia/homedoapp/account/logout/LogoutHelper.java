/*
 * Logs the user out by handing the whole job to ConfigManager.setLogoutStatus.
 */
package com.zalbelia.homedoapp.account.logout;

import android.content.Context;

import com.zalbelia.homedoapp.config.ConfigManager;

/**
 * 退出登录：清除本地登录信息并通知各页面
 */
public class LogoutHelper {

    public static void logout(Context context) {
        ConfigManager.setLogoutStatus(context);
    }

    public static void clearAccount(Context context) {
        // Same call as logout, so the two have the same effect.
        ConfigManager.setLogoutStatus(context);
    }
}
