/*
 * Keeps the "black_tech_goods_search" history for the current account, or for "visitor" when
 * logged out. Adds and clears go straight to a HistoryItemTask that has this object as its
 * callback. Reads are asynchronous: getSearchHistory asks for the latest six items, the task
 * answers through onSuccess or onFail, and the results are filtered to plain strings before they
 * reach the IGoodsSearchListener. After registerObserver, action 3500 on "tb_history" re-runs that
 * query, so unRegisterObserver should be paired with it.
 */
package com.zalbelia.homedoapp.business.blacktech.getter;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.business.findgoods.interfaces.IThreadCallback;
import com.zalbelia.homedoapp.business.findgoods.task.search.HistoryItemTask;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.db.model.HistoryItem;
import com.zalbelia.homedoapp.observer.IObserver;
import com.zalbelia.homedoapp.observer.database_observer.DatabaseObserverService;

import java.util.ArrayList;
import java.util.List;

public class BlackTechSearchGetter implements IThreadCallback<HistoryItem>,IObserver<String> {

    private Context context;

    private HistoryItemTask mHistoryTak;


    public BlackTechSearchGetter(Context context) {
        this.context = context;
        init();
    }

    /**
     * The account is worked out again on every call, so a login or logout between calls changes
     * which account later adds, clears and filters use.
     */
    private String getAccountID() {
        boolean isLogin = AppConfig.getInstance(context).isLogin();
        if (isLogin) {
            return UserInfoConfig.getInstance(context).getAccountId().toString().trim();
        } else {
            return "visitor";
        }
    }

    private void init() {
        initHistoryTask();
    }

    private void initHistoryTask() {
        mHistoryTak = new HistoryItemTask(context, this);
    }

    /**
     * Keeps only items whose account equals the current account and whose type is this search
     * type, in the order given. For example, when logged in as 42, the items (42,
     * black_tech_goods_search, "lamp"), (visitor, same type, "fan") and (42, another type, "sofa")
     * give ["lamp"]. A null input list gives an empty list.
     */
    private List<String> transferList(List<HistoryItem> objectList) {
        List<String> list = new ArrayList<>();
        if (objectList != null) {
            String accountID = getAccountID();
            for (HistoryItem historyItem : objectList) {
                String historyAccount = historyItem.getHistoryAccount();
                // Items with a null or empty account are skipped, so they never match "visitor".
                if (!TextUtils.isEmpty(historyAccount)) {
                    if (historyAccount.equals(accountID)) {
                        if (historyItem.getHistoryType().equals("black_tech_goods_search")) {
                            list.add(historyItem.getHistoryItem());
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * 添加最新的搜索历史
     */
    public void addHistory(String searchHistory) {
        HistoryItem historyItem = new HistoryItem();
        historyItem.setHistoryItem(searchHistory);
        historyItem.setHistoryType("black_tech_goods_search");
        historyItem.setHistoryAccount(getAccountID());
        mHistoryTak.addHistroyItem(historyItem);
    }

    /**
     * 清除历史搜索
     */
    public void clearHistory() {
        String accountID = getAccountID();
        mHistoryTak.clearHistoryItemByAccountID(accountID, "black_tech_goods_search");
    }

    /**
     * 获取最近的搜索历史（最多6条）
     */
    public void getSearchHistory() {
        // The query passes only a limit and the type, not an account, so account matching happens
        // later in transferList.
        mHistoryTak.getLastLimitHistoryItem(6, "black_tech_goods_search");
    }

    @Override
    public void onFail(String msg, int code) {
        if (mListener != null) {
            mListener.failGetHistoryList(msg, code);
        }
    }

    @Override
    public void onSuccess(List<HistoryItem> objectList) {
        List<String> list = transferList(objectList);
        if (mListener != null) {
            mListener.successGetHistoryList(list);
        }
    }

    /**
     * 搜索商品
     */
    public void searchGoods(String content) {
        // Searching here only records the term; this method sends no search request.
        addHistory(content);
    }

    //-------------------------------监听数据库观察者------------------------------
    public void registerObserver() {
        DatabaseObserverService.getInstance().registerObserver("tb_history", this);
    }

    public void unRegisterObserver() {
        DatabaseObserverService.getInstance().unRegisterObserver("tb_history", this);
    }

    /**
     * tbName and whereMode are ignored, and the refreshed list arrives later through onSuccess.
     */
    @Override
    public void onChange(String tbName, int actionType, int whereMode) {
        // 仅在操作码为3500时刷新搜索历史
        if (actionType == 3500){
            getSearchHistory();
        }
    }
    //---------------------------------IGoodsSearchListener--------------------

    private IGoodsSearchListener mListener;

    /**
     * The listener may be null, and every callback checks it, so results that arrive before it is
     * set are dropped.
     */
    public void setOnIGoodsSearchListener(IGoodsSearchListener listener) {
        this.mListener = listener;
    }

    public interface IGoodsSearchListener {
        void successGetHistoryList(List<String> list);

        void failGetHistoryList(String msg, int code);

        void failGetHotKey(String msg,int code);
    }
    //--------------------------------LISTENER END----------------------------

}
