/*
 * Clears the local file cache once for each clear marker the server sends, keeping the last
 * handled marker in private preferences.
 */
package com.zalbelia.homedoapp.utils.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zalbelia.homedoapp.utils.FileUtils;

/**
 * 按服务端下发的清除时间清理本地缓存：同一个清除时间只清理一次
 */
public class CacheUtils {

    private static final String PREFS = "cache_clear";
    private static final String KEY_CLEAR_TIME = "clear_cache_time";

    public static void clearPrivacyData(Context context, String clearCacheTime) {
        if (TextUtils.isEmpty(clearCacheTime)) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // The same marker as the stored one means this clear was already done. The empty default
        // never equals a non-empty marker.
        if (clearCacheTime.equals(sp.getString(KEY_CLEAR_TIME, ""))) {
            return;
        }
        // The marker is recorded before clearing starts.
        sp.edit().putString(KEY_CLEAR_TIME, clearCacheTime).apply();
        FileUtils.clearCache(context);
    }
}
