/*
 * Stand-in for MobTech's SDK core (com.mob.MobSDK), which no registry serves. The real SDK sets
 * itself up when the app starts; here getContext() gives the app's running Application.
 */
package com.mob;

import android.content.Context;

public class MobSDK {

    private static Context context;

    private MobSDK() {
    }

    public static Context getContext() {
        if (context == null) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return context;
    }
}
