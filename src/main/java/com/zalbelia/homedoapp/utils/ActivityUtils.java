/*
 * Lazily created singleton list of activities. Each addActivity first prunes entries that are
 * finishing or destroyed, and finishAll finishes the rest and empties the list.
 */
package com.zalbelia.homedoapp.utils;

import android.app.Activity;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的页面，便于一次全部关闭
 */
public class ActivityUtils {

    private static ActivityUtils instance;
    private final List<Activity> activities = new ArrayList<>();

    private ActivityUtils() {
    }

    public static synchronized ActivityUtils getInstance() {
        if (instance == null) {
            instance = new ActivityUtils();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // Walks backwards so that removing index i does not shift entries still waiting to be
        // checked.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (isDestroy(activities.get(i))) {
                activities.remove(i);
            }
        }
        // Null and already-recorded activities are skipped.
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * 关闭记录的所有页面
     */
    public void finishAll() {
        // Finishes in insertion order, oldest first. Entries leave the list only through the
        // pruning in addActivity or through this clear.
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    /**
     * 页面是否已销毁
     */
    public static boolean isDestroy(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return true;
        }
        // isDestroyed exists only from API 17, so on older versions the result depends only on
        // null and isFinishing.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed();
    }
}
