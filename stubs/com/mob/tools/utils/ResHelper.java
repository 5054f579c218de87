/*
 * Stand-in for MobTech's resource lookup (com.mob.tools.utils.ResHelper): finds a resource id of the
 * app by name, 0 when there is none.
 */
package com.mob.tools.utils;

import android.content.Context;

public class ResHelper {

    private ResHelper() {
    }

    public static int getBitmapRes(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static int getStringRes(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
