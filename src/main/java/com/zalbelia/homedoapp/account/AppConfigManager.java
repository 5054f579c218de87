/*
 * Reads and writes, for the older pages, whether each guide overlay has been shown, plus the guide
 * update time. All of it goes to GuideConfig, except the first-open flag, which goes to AppConfig.
 * It is a lazy singleton that keeps only the application context and stores nothing of its own.
 */
package com.zalbelia.homedoapp.account;

import android.content.Context;

import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.GuideConfig;

/**
 * 旧版页面的引导层是否看过、首次打开、引导图维护时间，读写 GuideConfig / AppConfig
 */
public class AppConfigManager {

    /**
     * volatile makes the double-checked lock in getInstance publish a fully built object.
     */
    private static volatile AppConfigManager instance;

    private final Context context;

    private AppConfigManager(Context context) {
        // The application context is kept so the static instance never holds an Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * The first caller's context is used; later arguments have no effect.
     */
    public static AppConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AppConfigManager.class) {
                if (instance == null) {
                    instance = new AppConfigManager(context);
                }
            }
        }
        return instance;
    }

    private GuideConfig guide() {
        return GuideConfig.getInstance(context);
    }

    /**
     * Each is/set pair below maps to one GuideConfig flag, so marking a guide as shown here also
     * marks it for any other code that reads GuideConfig.
     */
    public boolean isCashierGuideShown() {
        return guide().hasShowedGuideCashier();
    }

    public void setCashierGuideShown(boolean shown) {
        guide().setHasShowedGuideCashier(shown);
    }

    public boolean isCategoryGuideShown() {
        return guide().hasShowedGuideCategory();
    }

    public void setCategoryGuideShown(boolean shown) {
        guide().setHasShowedGuideCategory(shown);
    }

    public boolean isNeicaiGuideShown() {
        return guide().hasShowedGuideNeicai();
    }

    public void setNeicaiGuideShown(boolean shown) {
        guide().setHasShowedGuideNeicai(shown);
    }

    public boolean isRelationGuideShown() {
        return guide().hasShowedGuideRelationSearch();
    }

    public void setRelationGuideShown(boolean shown) {
        guide().setHasShowedGuideRelationSearch(shown);
    }

    public boolean isSettleGuideShown() {
        return guide().hasShowedGuideSettle();
    }

    public void setSettleGuideShown(boolean shown) {
        guide().setHasShowedGuideSettle(shown);
    }

    /**
     * 设备是否第一次打开应用(设备上报的结果)
     */
    public void setFirstOpen(boolean first) {
        // Writes the same AppConfig flag that AccountManager.setFirstStart writes, so the two
        // calls overwrite each other.
        AppConfig.getInstance(context).setIsFirst(first);
    }

    public String getGuideMaintenanceTime() {
        // Time text is stored and returned as given, with no parsing.
        return guide().getGuideUpdateDate();
    }

    public void setGuideMaintenanceTime(String time) {
        guide().setGuideUpdateDate(time);
    }
}
