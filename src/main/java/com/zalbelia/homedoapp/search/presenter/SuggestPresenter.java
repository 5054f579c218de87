/*
 * Saves and reads point-goods search keywords through HistoryItemTask, tagged with a fixed history
 * type and the current account. init must be called before any other method because it creates the
 * task. loadHistory asks for the latest entries of this type. onSuccess keeps only those whose
 * account matches the current one and passes the keyword strings to the SuggestListener.
 * clearHistory reports an empty list at once instead of waiting for a reload.
 */
package com.zalbelia.homedoapp.search.presenter;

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
 * 积分商品搜索的历史记录：按当前账号保存、读取和清空
 */
public class SuggestPresenter implements IThreadCallback<HistoryItem> {

    /** 积分商品搜索历史的类型 */
    private static final String HISTORY_TYPE = "score_goods_search";
    /** 最多显示的历史条数 */
    private static final int HISTORY_LIMIT = 10;

    private final Context context;
    private HistoryItemTask historyTask;
    private SuggestListener suggestListener;

    public SuggestPresenter(Context context) {
        this.context = context;
    }

    public void init() {
        historyTask = new HistoryItemTask(context, this);
    }

    public void setSuggestListener(SuggestListener suggestListener) {
        this.suggestListener = suggestListener;
    }

    public void loadHistory() {
        // The request carries only the limit and type, and account filtering happens later in
        // onSuccess. For example, if the 10 latest entries include 4 from another account, only 6
        // keywords are shown.
        historyTask.getLastLimitHistoryItem(HISTORY_LIMIT, HISTORY_TYPE);
    }

    public void saveHistory(String keyword) {
        HistoryItem historyItem = new HistoryItem();
        historyItem.setHistoryItem(keyword);
        historyItem.setHistoryType(HISTORY_TYPE);
        // The account is read at save time, so a keyword saved while logged out stays under the
        // visitor account after login.
        historyItem.setHistoryAccount(getAccountId());
        historyTask.addHistroyItem(historyItem);
    }

    public void clearHistory() {
        historyTask.clearHistoryItemByAccountID(getAccountId(), HISTORY_TYPE);
        if (suggestListener != null) {
            suggestListener.onHistoryLoaded(new ArrayList<String>());
        }
    }

    /**
     * 未登录时记录在游客名下
     */
    private String getAccountId() {
        // A logged-in user's numeric account id is turned into text so it can be compared with the
        // stored account string.
        if (AppConfig.getInstance(context).isLogin()) {
            return String.valueOf(UserInfoConfig.getInstance(context).getAccountId());
        }
        return HistoryItem.HISTORY_ACCOUNT_VISITOR;
    }

    @Override
    public void onSuccess(List<HistoryItem> list) {
        List<String> history = new ArrayList<>();
        if (list != null) {
            String accountId = getAccountId();
            for (HistoryItem item : list) {
                // TextUtils.equals needs no null check on either side and treats two nulls as
                // equal.
                if (TextUtils.equals(accountId, item.getHistoryAccount())) {
                    history.add(item.getHistoryItem());
                }
            }
        }
        if (suggestListener != null) {
            suggestListener.onHistoryLoaded(history);
        }
    }

    @Override
    public void onFail(String failMsg, int failCode) {
    }

    public interface SuggestListener {
        void onHistoryLoaded(List<String> history);
    }
}
