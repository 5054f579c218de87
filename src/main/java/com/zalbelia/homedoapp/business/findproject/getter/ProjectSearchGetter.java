/*
 * Stores and reads this account's project_search history and fetches hot keywords. searchGoods
 * saves a term as a HistoryItem through HistoryItemTask. getSearchHistory asks that task for the
 * last 10 such items, and its answers come back through onSuccess/onFail, because the task is
 * built with this object as its callback. Those results are narrowed to the current account and
 * type before they reach the IGoodsSearchListener. Hot keywords come from a separate network
 * request whose callbacks feed the same listener. While registered for tb_history, an action 3500
 * event reloads the history.
 */
package com.zalbelia.homedoapp.business.findproject.getter;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.business.findgoods.interfaces.IThreadCallback;
import com.zalbelia.homedoapp.business.findgoods.task.search.HistoryItemTask;
import com.zalbelia.homedoapp.business.findsomeone.bean.SomeOneHotSearchBean;
import com.zalbelia.homedoapp.business.findsomeone.net.request.SomeOneGetHotSearchRequest;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.db.model.HistoryItem;
import com.zalbelia.homedoapp.observer.IObserver;
import com.zalbelia.homedoapp.observer.database_observer.DatabaseObserverService;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 清单搜索Getter
 * 提供两个请求，请求热门搜索及查询本地搜索历史
 */
public class ProjectSearchGetter implements IThreadCallback<HistoryItem>, IObserver<String> {

    /**
     * A single listener receives all results, so failures from both the history task and the
     * hot-keyword request arrive through the same onFailed.
     */
    public interface IGoodsSearchListener {
        void onFailed(String error, int errorCode);

        void successGetHotKey(SomeOneHotSearchBean searchBean);

        void successGetHistoryList(List<String> objectList);
    }

    /**
     * This field is read when each callback fires, not captured earlier, so setListener may come
     * after construction; while it is null, results are dropped.
     */
    private IGoodsSearchListener listener;

    private SomeOneGetHotSearchRequest hotSearchRequest;

    private HistoryItemTask mHistoryTak;

    private Context context;

    /**
     * The context must be stored before the two init calls, since both hand it to the objects they
     * create.
     */
    public ProjectSearchGetter(Context context) {
        this.context = context;
        initHistoryTask();
        initHotRequest();
    }

    /**
     * Each saved term is tagged with the current account ID, which transferList later matches to
     * hide other accounts' entries.
     */
    private void addHistory(String searchContent) {
        HistoryItem item = new HistoryItem();
        item.setHistoryType("project_search");
        item.setHistoryItem(searchContent);
        item.setHistoryAccount(getAccountID());
        mHistoryTak.addHistroyItem(item);
    }

    /**
     * Every logged-out session uses the same account ID, "visitor", so they all share one history.
     */
    private String getAccountID() {
        String account;
        if (AppConfig.getInstance(context).isLogin()) {
            account = UserInfoConfig.getInstance(context).getAccountId().toString().trim();
        } else {
            account = "visitor";
        }
        return account;
    }

    private void initHistoryTask() {
        mHistoryTak = new HistoryItemTask(context, this);
    }

    private void initHotRequest() {
        hotSearchRequest = new SomeOneGetHotSearchRequest(context);
        hotSearchRequest.setListener(new BaseHttpRequest.IRequestListener<SomeOneHotSearchBean>() {
            @Override
            public void onFailed(String error, int errorCode) {
                if (listener != null) {
                    listener.onFailed(error, errorCode);
                }
            }

            @Override
            public void onSuccess(SomeOneHotSearchBean result) {
                if (listener != null) {
                    listener.successGetHotKey(result);
                }
            }
        });
    }

    //将对象转化为list,该list将用于展示
    private List<String> transferList(List<HistoryItem> objectList) {
        // Example while logged out: the items (visitor, project_search, "tile"), (visitor, other
        // type, "x") and (empty account, project_search, "y") yield ["tile"]. Order follows
        // objectList, and null input yields an empty list, never null.
        List<String> list = new ArrayList<String>();
        if (objectList != null) {
            String accountID = getAccountID();
            for (HistoryItem item : objectList) {
                String historyAccount = item.getHistoryAccount();
                if(!TextUtils.isEmpty(historyAccount) && historyAccount.equals(accountID)){
                    if (item.getHistoryType().equals("project_search")) {
                       list.add(item.getHistoryItem());
                    }
                }
            }
        }
        return list;
    }

    public void clearHistory() {
        String accountID = getAccountID();
        // Clears only the current account's project_search entries.
        mHistoryTak.clearHistoryItemByAccountID(accountID, "project_search");
    }

    public void clearHistoryByName(String name){
        // Passes only the name and type, without an account ID, unlike clearHistory.
        mHistoryTak.clearHistoryItemByName(name, "project_search");
    }

    public IGoodsSearchListener getListener() {
        return listener;
    }

    public void getSearchHistory() {
        // Results come later through onSuccess or onFail, not as a return value.
        mHistoryTak.getLastLimitHistoryItem(10, "project_search");
    }

    @Override
    public void onFail(String code, int failChainCode) {
        if (listener != null) {
            listener.onFailed(code, failChainCode);
        }
    }

    @Override
    public void onSuccess(List<HistoryItem> objectList) {
        // Whatever list the task returns is narrowed here, before the listener sees it.
        List<String> list = transferList(objectList);
        if (listener != null) {
            listener.successGetHistoryList(list);
        }
    }

    public void registerObserver() {
        // Pair this with unRegisterObserver using the same table key; only while registered can
        // onChange trigger reloads.
        DatabaseObserverService.getInstance().registerObserver("tb_history", this);
    }

    public void requestGetHotKeyWord(int page, int pageSize, int hotType) {
        hotSearchRequest.request(page, pageSize, hotType);
    }

    public void searchGoods(String searchContent) {
        // Only records the term in history; no search request is sent from here.
        addHistory(searchContent);
    }

    public void setListener(IGoodsSearchListener listener) {
        this.listener = listener;
    }


    public void unRegisterObserver() {
        DatabaseObserverService.getInstance().unRegisterObserver("tb_history", this);
    }


    @Override
    public void onChange(String observedID, int currentAction, int pendingAction) {

        switch (currentAction) {
            case 3500: //历史记录表数据发生变化
                getSearchHistory();
                break;
            default:
                break;
        }
    }
}
