/*
 * Records and loads the tail-goods search history through HistoryItemTask, with this class as the
 * task's callback. A term is saved under the current account (or "visitor" when logged out) and
 * the type tag "tail_goods_search"; loaded rows are filtered to that account and type before
 * reaching IGoodsSearchListener. While registered as an observer of the "tb_history" table, any
 * change reported with action 3500 reloads the history, so a newly saved search shows up without
 * an explicit reload.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.getter;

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

/**
 * 获取搜索历史数据
 */
public class TailGoodsSearchGetter implements IThreadCallback<HistoryItem>,IObserver<String> {

    /**
     * The same name is used to register and unregister, so both calls address the same observer
     * entry.
     */
    private final static String TABLENAME = "tb_history";

    private HistoryItemTask mHistoryTak;
    private IGoodsSearchListener listener;

    private Context context;

    public TailGoodsSearchGetter(Context context) {
        this.context = context;
        initHistoryTask();
    }

    /**
     * 添加搜索项
     * @param item
     */
    private void addHistory(String item){
        HistoryItem historyItem = new HistoryItem();
        // The type tag is repeated in the save, the load, the filter and both clears; changing it
        // in only one place would hide saved rows.
        historyItem.setHistoryType("tail_goods_search");
        historyItem.setHistoryItem(item);
        historyItem.setHistoryAccount(getAccountID());
        mHistoryTak.addHistroyItem(historyItem);
    }

    /**
     * History written while logged out is stored under "visitor", so it is not shown once a user
     * logs in, and the reverse also holds.
     */
    private String getAccountID() {
        String accountId = "visitor";
        boolean isLogined = AppConfig.getInstance(context).isLogin();
        if (isLogined) {
            accountId = UserInfoConfig.getInstance(context).getAccountId().toString().trim();
        }
        return accountId;
    }

    private void initHistoryTask(){
        mHistoryTak = new HistoryItemTask(context,this);
    }

    /**
     * 转换数据
     * @param objectList
     * @return
     */
    private List<String> transferList(List<HistoryItem> objectList){
        // Keeps only rows whose account is non-empty, equals the current account and has the
        // tail-goods type; for example, when logged out a row with account "visitor" and that type
        // is kept, and a row with an empty account is skipped. A null input gives an empty list.
        List<String> newList = new ArrayList<>();
        if (objectList != null){

            String accountID = getAccountID();
            for (HistoryItem list : objectList){
                String account = list.getHistoryAccount();
                if (!TextUtils.isEmpty(account)){
                    if (account.equals(accountID)){
                        if (list.getHistoryType().equals("tail_goods_search")) {
                            newList.add(list.getHistoryItem());
                        }
                    }
                }
            }
        }
        return newList;
    }

    /**
     * 清空历史记录
     */
    public void clearHistory(){
        String accountID = getAccountID();
        // Only the current account's rows of this type are cleared.
        mHistoryTak.clearHistoryItemByAccountID(accountID, "tail_goods_search");
    }


    /**
     * 清空历史记录
     */
    public void clearHistoryByName(String historyItem) {
        // No account is passed here, only the item text and the type.
        mHistoryTak.clearHistoryItemByName(historyItem, "tail_goods_search");
    }

    public IGoodsSearchListener getListener() {
        return listener;
    }

    /**
     * 获取搜索项
     */
    public void getSearchHistory(){
        // The limit of 10 is passed to the task; the account filter runs afterwards in
        // transferList, and the result arrives at onSuccess or onFail.
        mHistoryTak.getLastLimitHistoryItem(10, "tail_goods_search");
    }

    @Override
    public void onFail(String str,int performCode) {
        if (listener != null)
        listener.onFailed(str,performCode);
    }

    @Override
    public void onSuccess(List<HistoryItem> objectList) {
        List<String> newList = transferList(objectList);
        if (listener != null)
        listener.successGetHistoryList(newList);
    }

    /**
     * Must be paired with unRegisterObserver, otherwise this object stays registered with the
     * shared service.
     */
    public void registerObserver(){
        DatabaseObserverService.getInstance().registerObserver(TABLENAME, this);
    }

    public void searchGoods(String searchContent) {
        // Only records the term in history; no search request is made here.
        addHistory(searchContent);
    }

    public void setListener(IGoodsSearchListener listener) {
        this.listener = listener;
    }

    public void unRegisterObserver(){
        DatabaseObserverService.getInstance().unRegisterObserver(TABLENAME, this);
    }

    @Override
    public void onChange(String name, int actionType, int object) {
        // 3500: history table changed
        if (actionType == 3500) {
            getSearchHistory();
        }
    }

    /**
     * 搜索获取到的成功或者失败监听
     */
    public interface IGoodsSearchListener {
        public void successGetHistoryList(List<String> list);
        public void onFailed(String str, int performCode);
    }
}
