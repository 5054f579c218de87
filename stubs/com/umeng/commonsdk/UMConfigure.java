/*
 * Stand-in for Umeng's set-up (com.umeng.commonsdk.UMConfigure): nothing is set up, so nothing is
 * collected or sent (see MobclickAgent).
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    private UMConfigure() {
    }

    /** Set-up before the user has agreed to the privacy terms. */
    public static void preInit(Context context, String appKey, String channel) {
    }
}
