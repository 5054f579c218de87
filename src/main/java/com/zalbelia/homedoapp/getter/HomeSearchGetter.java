/*
 * Backs the home search page by loading hot keywords over HTTP and by keeping a per-account search
 * history through HistoryItemTask. searchGoods stores the word as a history item. getSearchHistory
 * asks the task for recent items, and the task's answer comes back through onSuccess, which
 * filters it and passes plain strings to the listener. Once registerObserver has been called,
 * changes to the tb_history table reach onChange and trigger a fresh history load until
 * unRegisterObserver is called. Every history entry written here is tagged with the type
 * main_search and with the current account ID.
 */
package com.zalbelia.homedoapp.getter;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.business.findgoods.bean.search.HotKeyWordBean;
import com.zalbelia.homedoapp.business.findgoods.interfaces.IThreadCallback;
import com.zalbelia.homedoapp.business.findgoods.net.request.SearchHotKeyRequest;
import com.zalbelia.homedoapp.business.findgoods.task.search.HistoryItemTask;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.db.model.HistoryItem;
import com.zalbelia.homedoapp.observer.IObserver;
import com.zalbelia.homedoapp.observer.database_observer.DatabaseObserverService;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页搜索页getter
 */
public class HomeSearchGetter implements IThreadCallback<HistoryItem>, IObserver<String> {
    private Context context;
    private SearchHotKeyRequest mKeyRequest;
    private HistoryItemTask mHistoryTak;

    public HomeSearchGetter(Context context) {
        this.context = context;
        initHistoryTask();
        initHotRequest();
    }

    public interface IGoodsSearchListener {
        void successGetHotKey(HotKeyWordBean hotKeyWordBean);

        void successGetHistoryList(List<String> historyList);

        void onFailed(String reason, int code);
    }

    /**
     * Shared by the hot keyword request and the history callbacks; both drop their results while
     * it is null.
     */
    private IGoodsSearchListener listener;

    public IGoodsSearchListener getListener() {
        return listener;
    }

    public void setListener(IGoodsSearchListener listener) {
        this.listener = listener;
    }

    private void initHotRequest() {
        mKeyRequest = new SearchHotKeyRequest(context);
        mKeyRequest.setListener(new BaseHttpRequest.IRequestListener<HotKeyWordBean>() {
            @Override
            public void onSuccess(HotKeyWordBean data) {
                if (null != listener) {
                    listener.successGetHotKey(data);
                }
            }

            @Override
            public void onFailed(String reason, int code) {
                if (null != listener) {
                    listener.onFailed(reason, code);
                }
            }
        });
    }

    /**
     * No null check is needed here, because the constructor always sets mKeyRequest.
     */
    public void requestGetHotKeyWord(int pageNum) {
        mKeyRequest.request(pageNum);
    }

    /**
     * Stores the word with type main_search and the current account ID, so transferList later
     * returns it only to that same account.
     */
    private void addHistory(String item) {
        HistoryItem historyItem = new HistoryItem();
        historyItem.setHistoryItem(item);
        historyItem.setHistoryType("main_search");
        historyItem.setHistoryAccount(getAccountID());
        mHistoryTak.addHistroyItem(historyItem);
    }


    private void initHistoryTask() {
        // Passes this object as the callback, so the task's results arrive in onSuccess and
        // onFail.
        mHistoryTak = new HistoryItemTask(context, this);
    }

    /**
     * Keeps, in their given order, only items whose account equals the current account ID and
     * whose type is main_search; a null list gives an empty list. Example: when logged out the key
     * is visitor, so an item with account visitor and type main_search is kept, while one with
     * another account or an empty account is dropped.
     */
    private List<String> transferList(List<HistoryItem> objectList) {
        List<String> list = new ArrayList<>();
        String key;
        String itemAccountID;
        if (objectList != null) {
            key = getAccountID();

            for (HistoryItem item : objectList) {
                itemAccountID = item.getHistoryAccount();
                if (!TextUtils.isEmpty(itemAccountID) && itemAccountID.equals(key)) {
                    if (item.getHistoryType().equals("main_search")) {
                        list.add(item.getHistoryItem());
                    }
                }
            }
        }
        return list;
    }

    /**
     * Logged-in users are keyed by their trimmed account ID; every logged-out user shares the
     * single key visitor, so their history is pooled.
     */
    private String getAccountID() {
        if (AppConfig.getInstance(context).isLogin()) {
            return UserInfoConfig.getInstance(context).getAccountId().toString().trim();
        } else {
            return "visitor";
        }
    }

    public void getSearchHistory() {
        // Passes the limit 6 and the type main_search but no account, so the account filter is
        // applied afterwards in transferList and fewer strings than that can reach the listener.
        mHistoryTak.getLastLimitHistoryItem(6, "main_search");
    }

    public void searchGoods(String searchWord) {
        addHistory(searchWord);
    }

    /**
     * Passes the current account ID and the type main_search to the task's clear call.
     */
    public void clearHistory() {
        String accountID = getAccountID();
        mHistoryTak.clearHistoryItemByAccountID(accountID, "main_search");
    }

    @Override
    public void onSuccess(List<HistoryItem> objectList) {
        List<String> historyStringList = transferList(objectList);
        if (null != listener) {
            listener.successGetHistoryList(historyStringList);
        }
    }

    @Override
    public void onFail(String message, int code) {
        if (null != listener) {
            listener.onFailed(message, code);
        }
    }

    @Override
    public void onChange(String observeTable, int updateType, int dataModelType) {
        // 3500: history table was inserted into or updated
        if (updateType == 3500) {
            getSearchHistory();
        }
    }

    public void registerObserver() {
        DatabaseObserverService.getInstance().registerObserver("tb_history", this);
    }

    public void unRegisterObserver() {
        DatabaseObserverService.getInstance().unRegisterObserver("tb_history", this);
    }
}
