/*
 * Keeps the home page's fixed column positions as one comma-separated string, such as "1,3,5", in
 * a private SharedPreferences file. The string is stored and returned as is; callers split and
 * join it.
 */
package com.zalbelia.homedoapp.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 首页固定栏目的位置(逗号分隔的编号，如 “1,3,5”)
 */
public class ColumnPreference {

    private static final String PREFS_NAME = "column_preference";
    private static final String KEY_POSITIONS = "positions";

    private final SharedPreferences prefs;

    private ColumnPreference(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Each call makes a new wrapper, but Android hands back the same SharedPreferences for one
     * file name, so all wrappers see the same value.
     */
    public static ColumnPreference getInstance(Context context) {
        return new ColumnPreference(context);
    }

    public String getPositions() {
        // Returns "" when nothing has been saved yet.
        return prefs.getString(KEY_POSITIONS, "");
    }

    public void savePositions(String positions) {
        // apply() updates memory at once and writes to disk in the background.
        prefs.edit().putString(KEY_POSITIONS, positions).apply();
    }
}
