/*
 * Reads the reader's text-size setting from a JSON string in AppConfig. It gives a float size for
 * comment text and a grade string from the "h5Grade" key, each with a fallback when no config is
 * stored.
 */
package com.zalbelia.homedoapp.business.news.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.config.AppConfig;
import com.mob.MobSDK;

import java.util.HashMap;

/**
 * 评论帮助类
 */

public class CommentUtils {
    public static float getContentSize() {
        // The default converts a px dimension to sp: 32 px at scaledDensity 2.0 gives 16.
        float contentSize = MobSDK.getContext().getResources().getDimension(R.dimen.ni_standard) / MobSDK.getContext().getResources().getDisplayMetrics().scaledDensity;
        String config = AppConfig.getInstance(MobSDK.getContext()).getTextSizeConfig();
        if (config != null && !TextUtils.isEmpty(config)) {
            Gson gson = new Gson();
            HashMap<String, String> map = gson.fromJson(config, new TypeToken<HashMap<String, String>>() {
            }.getType());
            // The stored config overrides the default: {"size":"18"} gives 18.0.
            contentSize = Float.parseFloat(map.get("size"));
        }
        return contentSize;
    }

    public static String getFontSize() {
        // Returned when no config is stored; otherwise the result is whatever the "h5Grade" key
        // holds.
        String fontSize = "2";
        String config = AppConfig.getInstance(MobSDK.getContext()).getTextSizeConfig();
        if (config != null) {
            Gson gson = new Gson();
            HashMap<String, String> map = gson.fromJson(config, new TypeToken<HashMap<String, String>>() {
            }.getType());
            if (map != null) {
                fontSize = map.get("h5Grade");
            }
        }
        return fontSize;
    }

}
