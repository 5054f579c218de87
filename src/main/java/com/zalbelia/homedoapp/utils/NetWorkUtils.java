/*
 * Maps the active network reported by ConnectivityManager to one of the integer codes below, and
 * splits mobile connections by radio subtype; getNetWorkStatus just returns the same code.
 */
package com.zalbelia.homedoapp.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 当前网络类型
 */
public class NetWorkUtils {

    /** 无网络 */
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_2G = 1;
    public static final int NETWORK_3G = 2;
    public static final int NETWORK_4G = 3;
    /** WIFI */
    public static final int NETWORK_WIFI = 4;
    public static final int NETWORK_5G = 5;

    /**
     * 网络类型：0 无网络，1 2G，2 3G，3 4G，4 WIFI，5 5G
     */
    public static int getAPNType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A missing service, no active network, or a network that is not yet connected all give
        // NETWORK_NONE.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        // Any connection type other than Wi-Fi or mobile, for example Ethernet or Bluetooth, also
        // reports NETWORK_NONE.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NETWORK_NONE;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NETWORK_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return NETWORK_5G;
            // Every subtype not listed above, including the UMTS/HSPA variants and
            // NETWORK_TYPE_UNKNOWN, is counted as 3G.
            default:
                return NETWORK_3G;
        }
    }

    /**
     * 网络状态，取值同 getAPNType
     */
    public static int getNetWorkStatus(Context context) {
        return getAPNType(context);
    }
}
