/*
 * Singleton front for ActivityStackManager. register pushes an activity onto its stack, and goHome
 * or navigateHome pops every activity it holds, so only activities registered beforehand are
 * affected.
 */
package com.zalbelia.homedoapp.util;

import android.app.Activity;

import com.zalbelia.homedoapp.utils.ActivityStackManager;

/**
 * 记下支付流程中打开的页面，支付完成后一起关闭回到首页
 */
public class AppHelper {

    private static final AppHelper INSTANCE = new AppHelper();

    public static AppHelper getInstance() {
        return INSTANCE;
    }

    public void register(Activity activity) {
        ActivityStackManager.getActivityStackManager().pushActivity(activity);
    }

    public void goHome() {
        ActivityStackManager.getActivityStackManager().popAllActivity();
    }

    public void navigateHome() {
        goHome();
    }
}
