/*
 * Keeps a most-recent-first list of up to ten search terms in memory and mirrors it into private
 * shared preferences as one newline-joined string. load fills the list from storage but tells no
 * one, and show hands a copy of the list to the listener. save and clear change the list, write it
 * back and then call show, so a listener set before them sees every change.
 */
package com.zalbelia.homedoapp.cps.need.controller;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 需求搜索的历史记录：保存在本地，最新的在前，最多保留10条
 */
public class SearchHistory {

    public interface SearchHistoryListener {
        void onHistoryLoaded(List<String> history);
    }

    private static final String PREFS_NAME = "cps_needs_search_history";
    private static final String KEY_HISTORY = "history";
    private static final String SEPARATOR = "\n";
    private static final int MAX_SIZE = 10;

    private SharedPreferences preferences;
    private List<String> history = new ArrayList<>();
    private SearchHistoryListener historyListener;

    public SearchHistory(Activity activity) {
        preferences = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 读取保存的历史记录
     */
    public void load() {
        history.clear();
        String saved = preferences.getString(KEY_HISTORY, "");
        if (!TextUtils.isEmpty(saved)) {
            // Blank pieces are dropped, so a stored value with doubled separators still yields
            // only non-empty terms.
            for (String key : saved.split(SEPARATOR)) {
                if (!TextUtils.isEmpty(key)) {
                    history.add(key);
                }
            }
        }
    }

    public void setHistoryListener(SearchHistoryListener historyListener) {
        this.historyListener = historyListener;
    }

    /**
     * 把当前的历史记录交给监听方显示
     */
    public void show() {
        if (historyListener != null) {
            historyListener.onHistoryLoaded(new ArrayList<>(history));
        }
    }

    /**
     * 保存一次搜索：移到最前，超出上限的旧记录丢弃
     */
    public void save(String key) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(key.trim())) {
            return;
        }
        key = key.trim();
        // Removing before inserting keeps terms unique: with [a, b, c], saving "b" gives [b, a,
        // c]; with ten terms, a new one pushes the oldest off the end.
        history.remove(key);
        history.add(0, key);
        while (history.size() > MAX_SIZE) {
            history.remove(history.size() - 1);
        }
        persist();
        show();
    }

    public void clear() {
        history.clear();
        persist();
        show();
    }

    private void persist() {
        // apply writes asynchronously, but the in-memory list is already current, so show can run
        // straight after.
        preferences.edit().putString(KEY_HISTORY, TextUtils.join(SEPARATOR, history)).apply();
    }
}
