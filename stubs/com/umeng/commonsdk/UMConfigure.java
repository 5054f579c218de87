/*
 * Stand-in for Umeng's set-up (com.umeng.commonsdk.UMConfigure): nothing is set up, so nothing is
 * collected or sent (see MobclickAgent).
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    /** Set-up before the user has agreed to the privacy terms. */
    public static void preInit(Context context, String appKey, String channel) {
    }

    /** Set-up once the user has agreed; deviceType is DEVICE_TYPE_PHONE for a phone. */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
