/*
 * Keeps the news search history and the hot keyword list for one screen, and hands the results to
 * one IGoodsSearchListener. The constructor builds a HistoryItemTask that reports back to this
 * object, and a hot-keyword request whose callbacks forward to the same listener. History is read
 * from and written to the "news_search" type, keyed by the signed-in account or "visitor". After
 * registerObserver, a change on "tb_history" with type code 3500 reloads the history. Call
 * setListener before any request, because results that arrive while the listener is null are
 * dropped.
 */
package com.zalbelia.homedoapp.business.news.getter;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.business.findgoods.interfaces.IThreadCallback;
import com.zalbelia.homedoapp.business.findgoods.task.search.HistoryItemTask;
import com.zalbelia.homedoapp.business.news.bean.NewsHotKeyWordResult;
import com.zalbelia.homedoapp.business.news.net.request.NewsGetHotKeyWordRequest;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.db.model.HistoryItem;
import com.zalbelia.homedoapp.observer.IObserver;
import com.zalbelia.homedoapp.observer.database_observer.DatabaseObserverService;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

import java.util.ArrayList;
import java.util.List;

public class NewsSearchGetter implements IThreadCallback<HistoryItem>, IObserver<String> {
    private Context context;
    /**
     * Results go only to this listener; each callback checks it for null, so results that arrive
     * before setListener are lost.
     */
    private IGoodsSearchListener listener;
    private HistoryItemTask mHistoryTak;
    private NewsGetHotKeyWordRequest keyWordRequest;

    public NewsSearchGetter(Context context) {
        this.context = context;
        initHistoryTask();
        initHotRequest();
    }

    /**
     * Saves the entry under the same type and account id that transferList filters on later, so
     * the new entry shows up in the next history read for this account.
     */
    private void addHistory(String content) {
        HistoryItem item = new HistoryItem();

        item.setHistoryType("news_search");
        item.setHistoryItem(content);
        item.setHistoryAccount(getAccountID());

        mHistoryTak.addHistroyItem(item);
    }

    /**
     * 获取登录帐号ID
     *
     * @return 使用帐号ID或者默认帐号ID
     */
    private String getAccountID() {
        // Signed-in users are keyed by their trimmed account id and everyone else by "visitor", so
        // all guests share one history.
        return AppConfig.getInstance(context).isLogin() ? UserInfoConfig
                .getInstance(context).getAccountId().toString().trim() : "visitor";
    }

    private void initHistoryTask() {
        mHistoryTak = new HistoryItemTask(context, this);
    }

    private void initHotRequest(){
        keyWordRequest = new NewsGetHotKeyWordRequest(context);
        // Hot keyword replies go straight to the shared listener, and so does a failed history
        // read.
        keyWordRequest.setListener(new BaseHttpRequest.IRequestListener<NewsHotKeyWordResult>() {
            @Override
            public void onSuccess(NewsHotKeyWordResult data) {
                // A reply with no data is dropped without a call to the listener, so the screen
                // gets neither successGetHotKey nor onFailed.
                if (listener != null && data!=null && data.getData()!=null){
                    listener.successGetHotKey(data.getData());
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                if (listener != null) {
                    listener.onFailed(msg,code);
                }
            }

        }
        );
    }

    private List<String> transferList(List<HistoryItem> objectList) {
        List<String> list = new ArrayList<>();
        if (objectList != null) {
            String accountID = getAccountID();

            for (HistoryItem temp : objectList) {
                String tempAccountID = temp.getHistoryAccount();
                // Keeps an entry only if its account is non-empty, equals the current account and
                // its type is "news_search". For example, as a guest, the entries (visitor,
                // news_search, "sofa"), (123, news_search, "lamp") and (visitor, other, "x") give
                // ["sofa"].
                if (!TextUtils.isEmpty(tempAccountID) && tempAccountID.equals(accountID) && temp.getHistoryType().equals("news_search")) {
                    list.add(temp.getHistoryItem());
                }
            }
        }

        return list;
    }

    public void clearHistory() {
        String accountID = getAccountID();
        // Clears only the current account's entries of this type.
        mHistoryTak.clearHistoryItemByAccountID(accountID, "news_search");
    }

    public void clearHistoryByName(String name) {
        // Unlike clearHistory, this call passes no account id, only the name and the type.
        mHistoryTak.clearHistoryItemByName(name, "news_search");
    }


    public IGoodsSearchListener getListener() {
        return listener;
    }

    public void getSearchHistory() {
        // Passes a count of 6 and the type to the history task. The rows come back through
        // onSuccess or onFail of this object.
        mHistoryTak.getLastLimitHistoryItem(6, "news_search");
    }

    @Override
    public void onFail(String msg, int i) {
        if (listener != null) {
            listener.onFailed(msg,i);
        }
    }

    @Override
    public void onSuccess(List<HistoryItem> objectList) {
        // Rows are filtered here again for the current account and type before the listener sees
        // them. A null list gives an empty list.
        List<String> list = transferList(objectList);
        if (listener != null) {
            listener.successGetHistoryList(list);
        }
    }

    public void registerObserver() {
        // Must be paired with unRegisterObserver, because the service holds this object until it
        // is removed.
        DatabaseObserverService.getInstance().registerObserver("tb_history", this);
    }

    public void requestGetHotKeyWord(int pageType){
            keyWordRequest.request(pageType);
    }

    public void searchGoods(String content) {
        // Only records the keyword in the history; the search request is not sent from here.
        addHistory(content);
    }

    public void setListener(IGoodsSearchListener listener) {
        this.listener = listener;
    }

    public void unRegisterObserver() {
        DatabaseObserverService.getInstance().unRegisterObserver("tb_history", this);
    }

    @Override
    public void onChange(String s, int typeCode, int i1) {
        // Only type code 3500 reloads the history. Other changes on the table are ignored.
        if (typeCode == 3500) {
            getSearchHistory();
        }
    }

    public interface IGoodsSearchListener {

        void onFailed(String msg, int code);

        void successGetHistoryList(List<String> mList);

        void successGetHotKey(NewsHotKeyWordResult.Data data);

    }
}
