/*
 * Queries PackageManager and ActivityManager about one package: its uid, whether any task is
 * rooted in it, and whether any running process has a given uid. A caller can pass the result of
 * getPackageUid into isProcessRunning. Every lookup failure yields -1 or false instead of
 * throwing.
 */
package com.zalbelia.homedoapp.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * App 运行状态：是否有界面在任务栈中、进程是否存活
 */
public class AppStatusUtils {

    /**
     * 应用的 uid，取不到时返回 -1
     */
    public static int getPackageUid(Context context, String packageName) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            return info.uid;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // -1 is not a real uid, so callers can test for it before calling isProcessRunning.
        return -1;
    }

    /**
     * 任务栈中是否有本应用的界面
     */
    public static boolean isAppRunning(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        // Only the first 100 tasks are scanned. On newer Android versions the system returns only
        // the caller's own tasks.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
        if (list == null) {
            return false;
        }
        for (ActivityManager.RunningTaskInfo info : list) {
            // baseActivity is the task's root, so a task started by the package counts even when
            // another app's activity is on top.
            if (info.baseActivity != null && packageName.equals(info.baseActivity.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 该 uid 的进程是否在运行
     */
    public static boolean isProcessRunning(Context context, int uid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        if (list == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : list) {
            // Any process with this uid counts, including other processes of the same app.
            if (info.uid == uid) {
                return true;
            }
        }
        return false;
    }
}
