/*
 * Keeps upgrade-prompt state in a private SharedPreferences file: the last version a prompt was
 * shown for, and whether a forced update is pending. A lazily created singleton wraps the
 * application context. The installed version is not stored here but read through AppConfig, so
 * callers can compare it with the last prompted one.
 */
package com.zalbelia.homedoapp.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalbelia.homedoapp.config.AppConfig;

/**
 * 升级提示相关的本地记录：已提示过的版本号、是否处于强制升级
 */
public class AppPreferences {

    private static final String SP_NAME = "app_preferences";
    private static final String KEY_LAST_PROMPTED_VERSION = "last_prompted_version";
    private static final String KEY_FORCE_UPDATE = "force_update";

    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile AppPreferences instance;

    private final Context context;
    private final SharedPreferences sp;

    private AppPreferences(Context context) {
        // Only the application context is kept, so the singleton never holds on to an Activity
        // that was passed in.
        this.context = context.getApplicationContext();
        sp = this.context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static AppPreferences getInstance(Context context) {
        if (instance == null) {
            synchronized (AppPreferences.class) {
                if (instance == null) {
                    instance = new AppPreferences(context);
                }
            }
        }
        return instance;
    }

    // 当前安装的版本号
    public String getCurrentVersion() {
        return AppConfig.getInstance(context).getCurrentVersion();
    }

    // 最近一次弹窗提示过的版本号，没有时为 "0.0.0"
    public String getLastPromptedVersion() {
        return sp.getString(KEY_LAST_PROMPTED_VERSION, AppConfig.DEF_VERSION);
    }

    public void setLastPromptedVersion(String version) {
        // commit writes synchronously, so the value is stored when this returns, at the cost of
        // blocking the calling thread; setForceUpdate works the same way.
        sp.edit().putString(KEY_LAST_PROMPTED_VERSION, version).commit();
    }

    public boolean isForceUpdate() {
        return sp.getBoolean(KEY_FORCE_UPDATE, false);
    }

    public void setForceUpdate(boolean forceUpdate) {
        sp.edit().putBoolean(KEY_FORCE_UPDATE, forceUpdate).commit();
    }
}
