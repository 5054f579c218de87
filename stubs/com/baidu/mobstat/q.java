/*
 * Stand-in for Baidu Mobile Stat's entry point, under the obfuscated name the older launcher and main
 * screens call it by (com.baidu.mobstat.q): starting statistics records and sends nothing here.
 */
package com.baidu.mobstat;

import android.content.Context;

public class q {

    private q() {
    }

    /** Starts statistics for the app. */
    public static void a(Context context) {
    }

    /** Starts statistics for the app under a channel name; the boolean asks to also write it out. */
    public static void a(Context context, String channel, boolean withPreference) {
    }
}
