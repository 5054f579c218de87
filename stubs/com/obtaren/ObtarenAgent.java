/*
 * Stand-in for the Obtaren analytics agent (com.obtaren.ObtarenAgent), which no registry serves.
 * It keeps the device's anonymous id and the login alias in the app's preferences, as the callers
 * read them back, and records and sends no events.
 */
package com.obtaren;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.UUID;

public class ObtarenAgent {

    private static final String PREFS = "obtaren_agent";
    private static final String KEY_DISTINCT_ID = "distinct_id";
    private static final String KEY_ALIAS = "alias";

    private ObtarenAgent() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The anonymous id of this install, made once and kept. */
    public static String getDistinctId(Context context) {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString(KEY_DISTINCT_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_DISTINCT_ID, id).apply();
        }
        return id;
    }

    /** Ties later events to the signed-in account. */
    public static void alias(Context context, String aliasId) {
        prefs(context).edit().putString(KEY_ALIAS, aliasId).apply();
    }

    public static void track(Context context, String eventName, Map<String, ?> properties) {
    }

    public static void pageView(Context context, String pageName, Map<String, ?> properties) {
    }

    public static void profileSet(Context context, String propertyName, Object propertyValue) {
    }

    public static void registerSuperProperty(Context context, String propertyName, Object propertyValue) {
    }
}
