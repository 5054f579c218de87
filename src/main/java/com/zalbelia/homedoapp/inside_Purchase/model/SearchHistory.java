/*
 * Stores and loads search keywords for each account through a HistoryItemTask, using one fixed
 * history type and a limit of ten. The task reports its results back through onSuccess. onSuccess
 * keeps only the rows that belong to the current account and passes their keyword strings to the
 * listener.
 */
package com.zalbelia.homedoapp.inside_Purchase.model;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.business.findgoods.interfaces.IThreadCallback;
import com.zalbelia.homedoapp.business.findgoods.task.search.HistoryItemTask;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.db.model.HistoryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 内采商品的搜索历史：按当前账号保存、读取和清空；open 之后才能使用，close 之后不再回调
 */
public class SearchHistory implements IThreadCallback<HistoryItem> {

    /** 内采搜索历史的类型 */
    private static final String HISTORY_TYPE = "neicai_search";
    /** 最多显示的历史条数 */
    private static final int HISTORY_LIMIT = 10;

    private final Context context;
    private HistoryItemTask historyTask;
    private HistoryListener listener;

    public SearchHistory(Context context) {
        this.context = context;
    }

    public void open() {
        // Each call replaces the task. Calling load, save or clear before the first open fails,
        // because historyTask is still null.
        historyTask = new HistoryItemTask(context, this);
    }

    public void close() {
        // The task is kept, so a pending load still reaches onSuccess, which then finds no
        // listener and delivers nothing.
        listener = null;
    }

    public void setListener(HistoryListener listener) {
        this.listener = listener;
    }

    public void load() {
        historyTask.getLastLimitHistoryItem(HISTORY_LIMIT, HISTORY_TYPE);
    }

    public void save(String keyword) {
        HistoryItem historyItem = new HistoryItem();
        historyItem.setHistoryItem(keyword);
        historyItem.setHistoryType(HISTORY_TYPE);
        // The account is read when the keyword is saved, so a keyword saved while logged out stays
        // under the visitor account after a later login.
        historyItem.setHistoryAccount(getAccountId());
        historyTask.addHistroyItem(historyItem);
    }

    public void clear() {
        historyTask.clearHistoryItemByAccountID(getAccountId(), HISTORY_TYPE);
    }

    /**
     * 未登录时记录在游客名下
     */
    private String getAccountId() {
        if (AppConfig.getInstance(context).isLogin()) {
            return String.valueOf(UserInfoConfig.getInstance(context).getAccountId());
        }
        return HistoryItem.HISTORY_ACCOUNT_VISITOR;
    }

    @Override
    public void onSuccess(List<HistoryItem> list) {
        List<String> history = new ArrayList<>();
        if (list != null) {
            // The current account is read again here, so rows from another account, such as
            // visitor rows after a login, are dropped. A null list gives the listener an empty
            // list.
            String accountId = getAccountId();
            for (HistoryItem item : list) {
                if (TextUtils.equals(accountId, item.getHistoryAccount())) {
                    history.add(item.getHistoryItem());
                }
            }
        }
        if (listener != null) {
            listener.onHistoryLoaded(history);
        }
    }

    @Override
    public void onFail(String failMsg, int failCode) {
    }

    public interface HistoryListener {
        void onHistoryLoaded(List<String> suggestions);
    }
}
