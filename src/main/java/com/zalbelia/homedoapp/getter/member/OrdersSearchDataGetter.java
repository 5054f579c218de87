/*
 * Keeps order search history per account, or under "visitor" when not logged in. searchOrders and
 * addHistory store a query tagged with that account, and clearHistory removes only that account's
 * rows. getSearchHistory asks for the latest entries. All of these run through
 * OrderHistoryItemTask, which calls back onSuccess. There the rows are filtered by account and
 * passed as strings to IOrdersSearchListener. While this object is registered as an observer of
 * "tb_order_history", a matching change event triggers a fresh read.
 */
package com.zalbelia.homedoapp.getter.member;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.business.findgoods.interfaces.IThreadCallback;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.db.model.OrderHistoryItem;
import com.zalbelia.homedoapp.observer.IObserver;
import com.zalbelia.homedoapp.observer.database_observer.DatabaseObserverService;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单搜索数据获取
 */
public class OrdersSearchDataGetter implements IThreadCallback<OrderHistoryItem>,IObserver<String>{

    private Context context;
    private OrderHistoryItemTask mOrderHistoryTak;
    private IOrdersSearchListener listener;
    
    public OrdersSearchDataGetter(Context context) {
        super();
        this.context = context;
        init();
    }

    private String getAccountID() {
        // Read on every call, so a login or logout between calls changes which rows are written,
        // cleared and shown.
        String accountID = AppConfig.getInstance(context).isLogin() ? UserInfoConfig.getInstance(context).getAccountId().toString().trim() : "visitor";
        return accountID;
    }

    private void init() {
        initHistoryTask();
    }

    private void initHistoryTask() {
        mOrderHistoryTak = new OrderHistoryItemTask(context, this);
    }

    private List<String> transferList(List<OrderHistoryItem> objectList) {
        List<String> list = new ArrayList<String>();
        if (objectList != null) {
            // The query returned the newest rows of all accounts, so this filter can leave fewer
            // than were requested. For example, of six rows with two from another account, four
            // remain. Null input gives an empty list.
            String accountID = getAccountID();
            for (OrderHistoryItem item : objectList) {
                String history_account = item.getHistoryAccount();
                if (!TextUtils.isEmpty(history_account) && history_account.equals(accountID)) {
                    list.add(item.getHistoryItem());
                }
            }
        }
        return list;
    }

    public void addHistory(String history) {
        OrderHistoryItem item = new OrderHistoryItem();
        item.setHistoryItem(history);
        item.setHistoryAccount(getAccountID());
        mOrderHistoryTak.addHistroyItem(item);
    }

    public void clearHistory() {
        String accountID = getAccountID();
        mOrderHistoryTak.clearHistoryItemByAccountID(accountID);
    }


    public void getSearchHistory() {
        // Six rows are read before the account filter is applied.
        mOrderHistoryTak.getLastLimitHistoryItem(6);
    }

    @Override
    public void onFail(String errMsg, int errorCode) {
        if (listener != null) {
            listener.failGetHistoryList(errMsg, errorCode);
        }
    }

    @Override
    public void onSuccess(List<OrderHistoryItem> objectList) {
        List<String> list = transferList(objectList);
        if (listener != null) {
            listener.successGetHistoryList(list);
        }
    }

    /**
     * Pair with unRegisterObserver; until then the service can call onChange on this object.
     */
    public void registerObserver() {
        DatabaseObserverService.getInstance().registerObserver("tb_order_history", this);
    }

    public void searchOrders(String query) {
        addHistory(query);
    }

    public void setOnIOrdersSearchListener(IOrdersSearchListener listener) {
        this.listener = listener;
    }
    
    public interface IOrdersSearchListener{
        void successGetHistoryList(List<String> datas);
        void failGetHistoryList(String errMsg, int errorCode);
    }

    public void unRegisterObserver() {
        DatabaseObserverService.getInstance().unRegisterObserver("tb_order_history", this);
    }

    
    @Override
    public void onChange(String tableName, int tableOperate, int category) {
        // Only operation code 3500 causes a reload; other operations on the table are ignored.
        if (tableOperate == 3500){
            getSearchHistory();
        }
    }
}
