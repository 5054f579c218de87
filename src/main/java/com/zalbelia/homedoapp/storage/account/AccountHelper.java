/*
 * Offers logout as a static call that passes the context straight to LogoutHelper, which does the
 * actual clearing.
 */
package com.zalbelia.homedoapp.storage.account;

import android.content.Context;

import com.zalbelia.homedoapp.account.logout.LogoutHelper;

/**
 * 本地账号信息
 */
public class AccountHelper {

    /**
     * 退出登录：清除本地登录信息
     */
    public static void logout(Context context) {
        LogoutHelper.logout(context);
    }
}
