/*
 * Reports whether a network is available by returning CheckNetStatusUtil.checkNetStatuc unchanged.
 */
package com.zalbelia.homedoapp.util;

import android.content.Context;

import com.zalbelia.homedoapp.utils.CheckNetStatusUtil;

/**
 * 当前是否有可用网络
 */
public class NetworkUtil2 {

    public static boolean isConnected(Context context) {
        return CheckNetStatusUtil.checkNetStatuc(context);
    }
}
