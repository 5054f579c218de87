/*
 * Static pass-throughs to AppStatusUtils. The value getPid returns comes from getPackageUid, which
 * is the kind of id isProcessRunning takes as uid.
 */
package com.zalbelia.homedoapp.util;

import android.content.Context;

import com.zalbelia.homedoapp.utils.AppStatusUtils;

/**
 * App 是否在运行(任务栈中有界面、进程存活)
 */
public class AppProcessUtil {

    /**
     * 应用的 uid
     */
    public static int getPid(Context context, String packageName) {
        return AppStatusUtils.getPackageUid(context, packageName);
    }

    public static boolean isAppRunning(Context context, String packageName) {
        return AppStatusUtils.isAppRunning(context, packageName);
    }

    public static boolean isProcessRunning(Context context, int uid) {
        return AppStatusUtils.isProcessRunning(context, uid);
    }
}
