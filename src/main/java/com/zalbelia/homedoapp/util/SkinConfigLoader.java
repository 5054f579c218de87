/*
 * Reads the saved skin configuration from SPUtil and converts it to HostNameResult's
 * SkinConfigurationInfo; getSkinConfig makes the same call.
 */
package com.zalbelia.homedoapp.util;

import android.content.Context;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.utils.SPUtil;
import com.zalbelia.retrofit_http_library.models.common.HostNameResult;

/**
 * 读取启动时保存的换肤配置，转成旧版页面用的同名配置类
 */
public class SkinConfigLoader {

    public static HostNameResult.DataBean.SkinConfigurationInfo load(Context context) {
        Object saved = SPUtil.skinConfigurationInfo(context);
        // If nothing is saved the result is null, so callers must check before use.
        if (saved == null) {
            return null;
        }
        // Serializing to JSON and parsing back with Gson copies fields into the target type by
        // name, and target fields with no match stay at their defaults.
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(saved), HostNameResult.DataBean.SkinConfigurationInfo.class);
    }

    public static HostNameResult.DataBean.SkinConfigurationInfo getSkinConfig(Context context) {
        return load(context);
    }
}
