/*
 * Returns the foreground Activity tracked by ForegroundCallbacks. Checks whether this app's
 * process runs at foreground importance. Schedules or cancels work on a single main-thread
 * Handler.
 */
package com.zalbelia.homedoapp.utils.cache;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.view.ForegroundCallbacks;

import java.util.List;

/**
 * 前台页面、应用前后台状态、主线程延时任务
 */
public class Utils {

    /**
     * Bound to the main Looper, so posted Runnables run on the UI thread whatever thread posts
     * them. cancelUiThread only removes a Runnable if it gets the same instance that was posted.
     */
    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * 当前显示的页面，没有时为 null
     */
    public static Activity getTopActivity() {
        return ForegroundCallbacks.getCurrentActivity();
    }

    /**
     * 应用是否在前台
     */
    public static boolean isAppForeground() {
        Context context = BaseApplication.getAppContext();
        // If the application context is not yet available, the app is reported as being in the
        // background.
        if (context == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing service or a missing process list also counts as background.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // The check matches by process name, so only the process named after the package
            // counts. Other processes of the app never make this true.
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && info.processName.equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 延时在主线程执行
     */
    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        UI_HANDLER.postDelayed(runnable, delayMillis);
    }

    /**
     * 取消尚未执行的主线程任务
     */
    public static void cancelUiThread(Runnable runnable) {
        UI_HANDLER.removeCallbacks(runnable);
    }
}
