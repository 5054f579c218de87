/*
 * Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent). The served Umeng common SDK has
 * no startWithConfigure/UMAnalyticsConfig, which the code calls, and reports to its servers once set
 * up; here pages and events are recorded and sent nowhere.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {

    private MobclickAgent() {
    }

    public static void startWithConfigure(UMAnalyticsConfig config) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    /**
     * Both onEvent forms keep nothing here, while Umeng's record the event for its reports.
     */
    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
    }

    public enum EScenarioType {
        E_UM_NORMAL
    }

    /** The app key, channel and scenario analytics start with. */
    public static class UMAnalyticsConfig {

        public UMAnalyticsConfig(Context context, String appKey, String channel, EScenarioType scenarioType) {
        }
    }
}
