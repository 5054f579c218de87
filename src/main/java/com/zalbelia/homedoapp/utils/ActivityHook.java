/*
 * On API 26 only, clears the fixed screen orientation of an activity whose theme is translucent or
 * floating, using reflection into framework internals.
 */
package com.zalbelia.homedoapp.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Android 8.0 上透明主题的页面不能固定屏幕方向("Only fullscreen opaque activities can request
 * orientation")，这里在 8.0 上把透明页面的方向改为不指定
 */
public class ActivityHook {

    public static void hookOrientation(Activity activity) {
        // At any other API level, or for a theme not detected as translucent or floating, the
        // method returns without touching the activity.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O || !isTranslucentOrFloating(activity)) {
            return;
        }
        try {
            // Writes the private mActivityInfo field in place. If reflection fails, the exception
            // is printed and the activity keeps its declared orientation.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo info = (ActivityInfo) field.get(activity);
            info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean isTranslucentOrFloating(Activity activity) {
        try {
            // Reads the internal Window styleable array, then calls
            // ActivityInfo.isTranslucentOrFloating, which is static, so invoke takes null as its
            // receiver.
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window").get(null);
            TypedArray ta = activity.obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            boolean result = (boolean) m.invoke(null, ta);
            ta.recycle();
            return result;
        } catch (Exception e) {
            // Any reflection failure counts as not translucent, which makes hookOrientation do
            // nothing.
            return false;
        }
    }
}
