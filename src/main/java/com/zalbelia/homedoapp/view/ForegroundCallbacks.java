/*
 * Tracks when the whole app comes to the foreground or goes to the background by counting started
 * activities. It also keeps a static reference to the activity most recently started or resumed.
 * init registers one shared instance with the Application and get hands it out afterwards.
 * Listeners added through addListener are told when the count goes from 0 to 1 and from 1 to 0.
 */
package com.zalbelia.homedoapp.view;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 监听应用前后台切换，并记录当前显示的Activity
 */
public class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Created once by init; a second init returns the existing instance and ignores its argument.
     */
    private static ForegroundCallbacks instance;
    /**
     * Static and shared by all callers. Null before any activity starts and after the recorded one
     * is destroyed.
     */
    private static Activity currentActivity;

    /**
     * 处于started状态的Activity个数，从0变为1时回到前台，从1变为0时进入后台
     */
    private int startedCount;
    /**
     * Iteration runs over a snapshot, so a listener may be added during a callback without
     * breaking the loop. The same listener added twice is called twice.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public static ForegroundCallbacks init(Application application) {
        if (instance == null) {
            instance = new ForegroundCallbacks();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public static ForegroundCallbacks get() {
        if (instance == null) {
            throw new IllegalStateException("ForegroundCallbacks is not initialised, call init(Application) first");
        }
        return instance;
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        // Set on start as well as on resume, so the activity is recorded before it reaches the
        // front.
        currentActivity = activity;
        if (startedCount == 1) {
            for (Listener listener : listeners) {
                listener.onForeground();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedCount > 0) {
            // The guard keeps the count from going negative when a stop arrives for an activity
            // whose start was never counted.
            startedCount--;
        }
        if (startedCount == 0) {
            for (Listener listener : listeners) {
                listener.onBackground();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only if it is still the recorded activity, so destroying an older activity
        // leaves the current one in place.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    public interface Listener {
        void onForeground();

        void onBackground();
    }
}
