/*
 * Maps the type code from NetWorkUtils.getAPNType to a short label.
 */
package com.zalbelia.homedoapp.util;

import android.content.Context;

import com.zalbelia.homedoapp.utils.NetWorkUtils;

/**
 * 当前网络类型的文字说明(记入支付记录)
 */
public class NetworkUtil {

    public static String getNetworkState(Context context) {
        switch (NetWorkUtils.getAPNType(context)) {
            case NetWorkUtils.NETWORK_WIFI:
                return "WIFI";
            case NetWorkUtils.NETWORK_5G:
                return "5G";
            case NetWorkUtils.NETWORK_4G:
                return "4G";
            case NetWorkUtils.NETWORK_3G:
                return "3G";
            case NetWorkUtils.NETWORK_2G:
                return "2G";
            // Any code not matched above yields the no-network label, so a new type constant in
            // NetWorkUtils reads as no network until a case is added here.
            default:
                return "无网络";
        }
    }
}
