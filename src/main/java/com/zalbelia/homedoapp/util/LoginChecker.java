/*
 * Two equivalent entry points that pass the caller's context and request code to
 * CheckLoginTask.checkIsLogin and return its result unchanged.
 */
package com.zalbelia.homedoapp.util;

import android.content.Context;

import com.zalbelia.homedoapp.utils.CheckLoginTask;

/**
 * 已登录返回 true；未登录时打开登录页并返回 false
 */
public class LoginChecker {

    public static boolean checkLogin(Context context, int requestCode) {
        return CheckLoginTask.checkIsLogin(context, requestCode);
    }

    public static boolean check(Context context, int requestCode) {
        return CheckLoginTask.checkIsLogin(context, requestCode);
    }
}
