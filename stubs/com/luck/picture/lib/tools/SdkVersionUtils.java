// Stand-in for PictureSelector 2.x (com.luck.picture.lib), see PictureSelector: Android version
// checks.
package com.luck.picture.lib.tools;

import android.os.Build;

public final class SdkVersionUtils {

    private SdkVersionUtils() {
    }

    /** 是否 Android Q(10) 及以上 */
    public static boolean checkedAndroid_Q() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
