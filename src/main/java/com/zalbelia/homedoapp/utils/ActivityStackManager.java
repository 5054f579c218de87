/*
 * Lazily created singleton holding a stack of activities that callers push and pop; popAllActivity
 * finishes whatever remains and empties the stack.
 */
package com.zalbelia.homedoapp.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * 页面栈管理
 */
public class ActivityStackManager {

    private static ActivityStackManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private ActivityStackManager() {
    }

    public static synchronized ActivityStackManager getActivityStackManager() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }
        return instance;
    }

    /**
     * 页面入栈
     */
    public void pushActivity(Activity activity) {
        // Null and already-present activities are ignored, so each activity appears at most once.
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * 页面出栈
     */
    public void popActivity(Activity activity) {
        if (activity != null) {
            // Removes the first matching entry wherever it sits, not only at the top; an activity
            // that is not in the stack leaves it unchanged.
            activityStack.remove(activity);
        }
    }

    /**
     * 关闭栈中所有页面
     */
    public void popAllActivity() {
        while (!activityStack.isEmpty()) {
            // Pops from the top, so the most recently pushed activities finish first; activities
            // already finishing are dropped without a second finish call.
            Activity activity = activityStack.pop();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
