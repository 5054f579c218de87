/*
 * Reports whether the active network is connected. A null context, a missing service or no active
 * network all count as offline.
 */
package com.zalbelia.homedoapp.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络是否可用
 */
public class CheckNetStatusUtil {

    public static boolean checkNetStatuc(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Checks isConnected rather than only a non-null NetworkInfo, so a network that is still
        // connecting returns false.
        return info != null && info.isConnected();
    }
}
