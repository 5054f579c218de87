/*
 * Package queries on the app itself or on another package, plus a relaunch that clears the back
 * stack. Missing-package errors become "" or false.
 */
package com.zalbelia.homedoapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用信息
 */
public class AppUtils {

    /**
     * 当前版本名
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A package without a versionName yields "", so callers never get null.
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 是否安装了某个应用
     */
    public static boolean isInstalled(Context context, String packageName) {
        try {
            // Flags 0 request only basic info. The call matters only for whether it throws.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 重启应用：回到启动页并清空页面栈
     */
    public static void restartApplication(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            // CLEAR_TASK only takes effect together with NEW_TASK. Combined, they wipe the task
            // and start the launcher activity as its new root.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
        // Runs even when no launch intent exists, so the current activity always closes.
        activity.finish();
    }
}
