/*
 * Keeps the score-mall account id and score in a private SharedPreferences file and reads both
 * back as a single UserInfo value. Instances keep no state of their own, so a new one from each
 * getInstance call sees the same data.
 */
package com.zalbelia.homedoapp.account;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 积分商城取到的账号 id 和积分
 */
public class ScoreCache {

    private static final String PREFS_NAME = "score_cache";
    private static final String KEY_ACCOUNT_ID = "account_id";
    private static final String KEY_SCORE = "score";

    private final SharedPreferences prefs;

    private ScoreCache(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static ScoreCache getInstance(Context context) {
        // A new object each time, with no singleton; all state lives in the shared preferences
        // file.
        return new ScoreCache(context);
    }

    /**
     * 保存积分账号 id
     */
    public void save(String accountId) {
        // apply makes the value visible at once and writes it to disk later.
        prefs.edit().putString(KEY_ACCOUNT_ID, accountId).apply();
    }

    public void setScore(String score) {
        prefs.edit().putString(KEY_SCORE, score).apply();
    }

    public UserInfo getUserInfo() {
        // If nothing was saved, the id defaults to "" and the score to "0".
        return new UserInfo(prefs.getString(KEY_ACCOUNT_ID, ""), prefs.getString(KEY_SCORE, "0"));
    }

    /**
     * An unchangeable snapshot: it does not change when save or setScore is called later.
     */
    public static class UserInfo {
        private final String accountId;
        private final String score;

        UserInfo(String accountId, String score) {
            this.accountId = accountId;
            this.score = score;
        }

        public String getAccountId() {
            return accountId;
        }

        public String getScore() {
            return score;
        }
    }
}
