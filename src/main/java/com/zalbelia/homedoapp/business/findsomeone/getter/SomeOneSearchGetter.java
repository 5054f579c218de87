/*
 * Backs the find-someone search screen. It stores and reads search history through HistoryItemTask
 * under the type "some_one_search", and fetches hot keywords through SomeOneGetHotSearchRequest.
 * Results from both go to a single IGoodsSearchListener, so setListener must be called before any
 * result arrives, or that result is dropped. History is scoped to the current account ID, or to
 * "visitor" when logged out. Between registerObserver and unRegisterObserver, changes to the
 * "tb_history" table reload the history.
 */
package com.zalbelia.homedoapp.business.findsomeone.getter;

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
 * Serves both as the history task's callback (onSuccess/onFail) and as a database observer
 * (onChange).
 */
public class SomeOneSearchGetter implements IThreadCallback<HistoryItem>, IObserver<String> {
    /**
     * 上下文
     */
    private Context context;
    /**
     * hotSearch 网络请求
     */

    private SomeOneGetHotSearchRequest hotSearchRequest;
    /**
     * 历史记录任务
     */


    private HistoryItemTask mHistoryTak;

    /**
     * 结果回调
     */

    private IGoodsSearchListener listener;
    /**
     * 客户端回调监听
     */

    public interface IGoodsSearchListener {
        void successGetHotKey(SomeOneHotSearchBean hotSearchBean);
        void successGetHistoryList(List<String> searchList);
        void onFailed(String msg, int code);
    }


    /**
     * Builds the history task and the hot-search request right away, so every public method can be
     * called straight after construction.
     */
    public SomeOneSearchGetter(Context context) {
        this.context = context;
        initHistoryTask();
        initHotRequest();
    }
    /**
     * 添加搜索历史
     * @param keywords 搜索字段
     */
    private void addHistory(String keywords) {
        // Each search is stored under the current account, so transferList later returns it only
        // to that same account.
        HistoryItem item = new HistoryItem();

        item.setHistoryType("some_one_search");
        item.setHistoryItem(keywords);
        item.setHistoryAccount(getAccountID());

        mHistoryTak.addHistroyItem(item);

    }
    /**
     * 获取搜索历史
     * return:最近搜索的6条数据
     */
    public void getSearchHistory() {
        // Nothing is returned here; the up to 6 items arrive later through onSuccess or onFail.
        mHistoryTak.getLastLimitHistoryItem(6, "some_one_search");
    }

    /**
     * 热门关键词请求
     */
    public void requestGetHotKeyWord(int page,int size,int type){
        // Passes paging and type to the request; the response goes to successGetHotKey or
        // onFailed.
        hotSearchRequest.request(page,size,type);
    }

    /**
     * 初始化热搜
     */
    private void initHotRequest() {
        hotSearchRequest = new SomeOneGetHotSearchRequest(context);
        hotSearchRequest.setListener(new BaseHttpRequest.IRequestListener<SomeOneHotSearchBean>() {
            @Override
            public void onSuccess(SomeOneHotSearchBean data) {

                // A response that arrives before setListener is dropped.
                if (listener != null) {
                    listener.successGetHotKey(data);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                if (listener != null) {
                    listener.onFailed(msg, code);
                }
            }
        });
    }

    /**
     * 初始化历史记录任务
     */

    private void initHistoryTask() {
        mHistoryTak = new HistoryItemTask(context, this);
    }

    /**
     * 获取用户id
     *
     * @return
     */
    private String getAccountID() {
        // Logged in: the account ID with surrounding whitespace removed. Logged out: the fixed
        // string "visitor", so all logged-out searches share one history.
        return AppConfig.getInstance(context).isLogin() ? UserInfoConfig.getInstance(context).getAccountId().toString().trim() : "visitor";
    }

    /**
     * 最近搜索
     */
    @Override
    public void onSuccess(List<HistoryItem> objectList) {
        List<String> searchList = transferList(objectList);
        if (listener != null) {
            listener.successGetHistoryList(searchList);
        }
    }

    /**
     * 将objectList解析成String
     *
     * @param objectList
     * @return
     */

    private List<String> transferList(List<HistoryItem> objectList) {
        // Keeps only items whose account equals the current one and whose type is
        // "some_one_search", skipping items with an empty account; null input gives an empty list.
        // For example, while logged out (account "visitor"), an item saved under a real account ID
        // is skipped.
        List<String> result = new ArrayList<>();
        if (objectList != null) {
            String accountId = getAccountID();
            for (HistoryItem item : objectList) {
                String historyAccount = item.getHistoryAccount();
                if (TextUtils.isEmpty(historyAccount) || !historyAccount.equals(accountId)) {
                    continue;
                }
                if (!item.getHistoryType().equals("some_one_search")) {
                    continue;
                }
                String hisItem = item.getHistoryItem();
                result.add(hisItem);
            }
        }
        return result;
    }

    /**
     * 失败
     */
    @Override
    public void onFail(String desc, int code) {
        // Task failures reach the same onFailed as hot-search failures.
        if (listener != null) {
            listener.onFailed(desc, code);
        }
    }

    public void setListener(IGoodsSearchListener listener) {
        this.listener = listener;
    }

    public IGoodsSearchListener getListener() {
        return listener;
    }

    /**
     * 清除
     */
    public void clearHistory() {
        String accountID = getAccountID();
        // Clears only the current account's entries of this search type.
        mHistoryTak.clearHistoryItemByAccountID(accountID, "some_one_search");
    }

    /**
     * 搜索
     * @param searchContent 搜索字段
     */
    public void searchGoods(String searchContent) {
        // Only records the keyword in history; no search request is sent here.
        addHistory(searchContent);
    }

    /**
     * 注册表名监听
     */

    public void registerObserver() {
        // Pair with unRegisterObserver so that table changes stop reaching this getter.
        DatabaseObserverService.getInstance().registerObserver("tb_history", this);
    }

    /**
     * 解绑观察者表名
     */
    public void unRegisterObserver() {
        DatabaseObserverService.getInstance().unRegisterObserver("tb_history", this);
    }

    /**
     * 历史表变化时重新获取历史
     */

    @Override
    public void onChange(String table, int actionCode, int objectID) {
        // Only actionCode 3500 triggers a reload; the table name and objectID are not checked.
        if (actionCode == 3500) {
            getSearchHistory();
        }
    }

    public void clearHistoryByName(String keyName) {
        // Removes entries matching keyName under this search type; no account is passed, unlike
        // clearHistory.
        mHistoryTak.clearHistoryItemByName(keyName,"some_one_search");
    }
}
