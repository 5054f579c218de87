/*
 * Records this account's "know_search" history and fetches hot label keywords, and hands both
 * kinds of result to one IGoodsSearchListener. The constructor creates a HistoryItemTask that
 * reports back to this object, and a LabelListRequest whose result is forwarded straight to the
 * listener. searchGoods stores an entry; getSearchHistory loads recent entries, and onSuccess
 * keeps only those of the current account before passing on their text. Between registerObserver
 * and unRegisterObserver, a change of type 3500 on "tb_history" reloads the history. Failures from
 * the database task and from the network both arrive at the same onFailed.
 */
package com.zalbelia.homedoapp.business.industryknowledge.getter;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.business.findgoods.interfaces.IThreadCallback;
import com.zalbelia.homedoapp.business.findgoods.task.search.HistoryItemTask;
import com.zalbelia.homedoapp.business.industryknowledge.bean.LabelListResult;
import com.zalbelia.homedoapp.business.industryknowledge.net.request.LabelListRequest;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.db.model.HistoryItem;
import com.zalbelia.homedoapp.observer.IObserver;
import com.zalbelia.homedoapp.observer.database_observer.DatabaseObserverService;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

import java.util.ArrayList;
import java.util.List;

public class KnowGetter implements IThreadCallback<HistoryItem>, IObserver<String> {
    /**
     * Built with this as its callback, so its query results come back through onSuccess and onFail
     * below.
     */
    private HistoryItemTask mHistoryTak;
    private LabelListRequest labelListRequest;
    /**
     * May be null; every forwarding path checks it first, so results that arrive before
     * setListener is called are dropped.
     */
    private IGoodsSearchListener listener;
    private Context context;

    public KnowGetter(Context context) {
        this.context = context;
        initHistoryTask();
        initHotRequest();

    }
    /**
     * Each entry is tagged with the "know_search" type and the current account id, the two fields
     * that transferList and clearHistory later match on.
     */
    private void addHistory(String his) {
        HistoryItem item = new HistoryItem();
        item.setHistoryType("know_search");
        item.setHistoryItem(his);
        item.setHistoryAccount(getAccountID());
        mHistoryTak.addHistroyItem(item);
    }

    /**
     * Returns "visitor" while logged out, otherwise the trimmed account id, so entries saved
     * before login stop matching after login.
     */
    private String getAccountID() {
        String accountID = "visitor";
        if (AppConfig.getInstance(context).isLogin()) {
            accountID = UserInfoConfig.getInstance(context)
                    .getAccountId().toString().trim();
        }
        return accountID;
    }

    private void initHistoryTask() {
        mHistoryTak = new HistoryItemTask(context, this);
    }
    private void initHotRequest() {
        labelListRequest = new LabelListRequest(context);
        // Forwards hot-word results and failures unchanged; the history callbacks of the outer
        // class are separate.
        labelListRequest.setListener((new BaseHttpRequest.IRequestListener<LabelListResult>() {
            @Override
            public void onFailed(String msg, int errorCode) {
                if (listener != null) {
                    listener.onFailed(msg, errorCode);
                }
            }

            @Override
            public void onSuccess(LabelListResult goodsHotWordResult) {
                if (listener != null) {
                    listener.successGetHotKey(goodsHotWordResult);
                }
            }
        }));
    }
    /**
     * The three values go to LabelListRequest as they are; the result arrives later through
     * successGetHotKey or onFailed.
     */
    public void requestGetHotKeyWord(int repairCategoryID, int labelGroupId, int size) {
        labelListRequest.request(repairCategoryID, labelGroupId, size);
    }

    /**
     * Only writes a history entry; no network request is made here.
     */
    public void searchGoods(String content) {
        addHistory(content);
    }

    /**
     * Keeps an item only if its account is non-empty, equals the current id and its type is
     * "know_search". For example, when logged out, items with accounts "visitor" and "42" yield
     * only the text of the "visitor" item. A null input gives an empty list.
     */
    private List<String> transferList(List<HistoryItem> objectList) {
        List<String> list = new ArrayList<>();
        if (objectList != null) {
            String accountID = getAccountID();
            for (HistoryItem item : objectList) {
                String account = item.getHistoryAccount();
                if (!TextUtils.isEmpty(account) && account.equals(accountID) && item.getHistoryType().equals("know_search")) {
                    list.add(item.getHistoryItem());
                }
            }
        }
        return list;
    }

    @Override
    public void onSuccess(List<HistoryItem> object) {
        List<String> historyList = transferList(object);
        if (listener != null) {
            listener.successGetHistoryList(historyList);
        }
    }

    /**
     * Database task failures share onFailed with network failures, so the listener cannot tell
     * them apart.
     */
    @Override
    public void onFail(String msg, int errorCode) {
        if (listener != null) {
            listener.onFailed(msg, errorCode);
        }
    }

    /**
     * Passes no account id, so transferList filters afterwards; if other accounts' entries are
     * among those returned, the listener gets fewer than six.
     */
    public void getSearchHistory() {
        mHistoryTak.getLastLimitHistoryItem(6, "know_search");
    }

    /**
     * Only the current account's entries of this type are cleared.
     */
    public void clearHistory() {
        String accountID = getAccountID();
        mHistoryTak.clearHistoryItemByAccountID(accountID, "know_search");
    }

    /**
     * Unlike clearHistory, no account id is passed here, only the entry text and type.
     */
    public void clearHistoryByName(String item) {
        mHistoryTak.clearHistoryItemByName(item, "know_search");
    }

    public void setListener(IGoodsSearchListener listener) {
        this.listener = listener;
    }

    public IGoodsSearchListener getListener() {
        return listener;
    }

    /**
     * Until unRegisterObserver is called, onChange can trigger history reloads.
     */
    public void registerObserver() {
        DatabaseObserverService.getInstance().registerObserver("tb_history", this);
    }

    public void unRegisterObserver() {
        DatabaseObserverService.getInstance().unRegisterObserver("tb_history", this);
    }


    /**
     * tableName and id are ignored; only the type decides whether to reload.
     */
    @Override
    public void onChange(String tableName, int type, int id) {
        // 3500: history items were reloaded from the database
        if (type == 3500) {
            getSearchHistory();
        }
    }

    public interface IGoodsSearchListener {
        void successGetHotKey(LabelListResult goodsHotWordResult);

        void successGetHistoryList(List<String> list);

        void onFailed(String msg, int errorCode);
    }

}
