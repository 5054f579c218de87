/*
 * Collects brand, model, OS and app version, screen size in pixels and the NetWorkUtils network
 * code into one JSON string.
 */
package com.zalbelia.homedoapp.utils;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import org.json.JSONObject;

/**
 * 统计用的设备信息 json
 */
public class ObtarenAgentUtils {

    public static String DeviceJson(Context context) {
        JSONObject json = new JSONObject();
        try {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            json.put("brand", Build.BRAND);
            json.put("model", Build.MODEL);
            json.put("os", "Android");
            json.put("osVersion", Build.VERSION.RELEASE);
            json.put("appVersion", AppUtils.getVersionName(context));
            json.put("screenWidth", dm.widthPixels);
            json.put("screenHeight", dm.heightPixels);
            json.put("network", NetWorkUtils.getAPNType(context));
        } catch (Exception e) {
            // If any put or lookup throws, the keys already added are still returned, so the
            // result can be partial but is still JSON text.
            e.printStackTrace();
        }
        return json.toString();
    }
}
