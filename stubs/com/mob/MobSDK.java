/*
 * Stand-in for MobTech's SDK core (com.mob.MobSDK), which no registry serves. It holds the
 * application context, which MobProvider hands it when the app starts, as the callers read it
 * through getContext() before any setup of theirs runs.
 */
package com.mob;

import android.content.Context;

public class MobSDK {

    private static Context context;

    private MobSDK() {
    }

    public static void init(Context context) {
        MobSDK.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
