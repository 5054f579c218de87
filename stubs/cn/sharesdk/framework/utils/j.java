/*
 * Stand-in for ShareSDK's obfuscated size helper (cn.sharesdk.framework.utils.j), as the CMCC sign-in
 * pages call it: a(context) takes the screen of a context, b(size) gives a size in pixels scaled to
 * that screen's density (unscaled before a has run).
 */
package cn.sharesdk.framework.utils;

import android.content.Context;

public class j {

    private static float density = 1f;

    public static void a(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public static int b(int size) {
        return (int) (size * density + 0.5f);
    }
}
