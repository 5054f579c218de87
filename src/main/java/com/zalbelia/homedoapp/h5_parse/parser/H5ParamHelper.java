/*
 * Returns the JSON of app data for H5 pages, as built by H5SendDataUtil for the given context.
 */
package com.zalbelia.homedoapp.h5_parse.parser;

import android.content.Context;

import com.zalbelia.homedoapp.jsbridge.H5SendDataUtil;

/**
 * 发给H5页面的app数据（json）
 */
public class H5ParamHelper {

    public static String buildParams(Context context) {
        return H5SendDataUtil.getSendData(context);
    }
}
