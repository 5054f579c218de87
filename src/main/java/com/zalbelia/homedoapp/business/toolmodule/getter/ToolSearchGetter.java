/*
 * Backs the tool search screen with two data sources, both reported to one IGoodsSearchListener:
 * search history stored through HistoryItemTask, and hot keywords fetched from the network. The
 * getter is itself the history task's callback, so onSuccess and onFail receive task results. It
 * can also observe the tb_history table, where a matching change reloads the history. Entries are
 * written with the tools_search type and the current account, and reads filter on both; each
 * registerObserver call should be matched by unRegisterObserver.
 */
package com.zalbelia.homedoapp.business.toolmodule.getter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.zalbelia.homedoapp.business.findgoods.interfaces.IThreadCallback;
import com.zalbelia.homedoapp.business.findgoods.task.search.HistoryItemTask;
import com.zalbelia.homedoapp.business.toolmodule.bean.ToolHotKeyWordResult;
import com.zalbelia.homedoapp.business.toolmodule.bean.ToolSearchData;
import com.zalbelia.homedoapp.business.toolmodule.net.request.GetToolHotKeyWordRequest;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.db.model.HistoryItem;
import com.zalbelia.homedoapp.observer.IObserver;
import com.zalbelia.homedoapp.observer.database_observer.DatabaseObserverService;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToolSearchGetter implements IThreadCallback<HistoryItem>, IObserver<String> {
    public interface IGoodsSearchListener {

        void successGetHistoryList(List<String> list);

        void successGetHotKey(List<String> list);

        void onFailed(String errorMsg, int statusCode);

    }

    private HistoryItemTask mHistoryTak;
    private Context context;
    /**
     * Null until setListener is called; every callback checks it, so results that arrive without a
     * listener are dropped.
     */
    private IGoodsSearchListener listener;


    private GetToolHotKeyWordRequest keyWordRequest;

    public ToolSearchGetter(Context context) {
        this.context = context;
        initHistoryTask();
        initHotRequest();
    }

    private void initHistoryTask() {
        mHistoryTak = new HistoryItemTask(context, this);
    }

    private void initHotRequest() {
        keyWordRequest = new GetToolHotKeyWordRequest(context);
        keyWordRequest.setListener(new BaseHttpRequest.IRequestListener<ToolHotKeyWordResult>() {
            @Override
            public void onFailed(String errorMsg, int statusCode) {
                if (listener != null) listener.onFailed(errorMsg, statusCode);
            }

            @Override
            public void onSuccess(ToolHotKeyWordResult data) {
                // Hot keywords reach the listener only when both the result and its data field are
                // non-null. Otherwise nothing is reported, not even a failure.
                if (listener != null && data != null) {
                    if (data.getData() != null) {
                        List<String> list = data.getData().getList();
                        listener.successGetHotKey(list);
                    }
                }
            }
        });
    }

    /**
     * 添加历史记录
     */
    private void addHistory(String history) {
        HistoryItem historyItem = new HistoryItem();
        historyItem.setHistoryItem(history);
        // This type string must match the one used by getSearchHistory, clearHistory and
        // transferList, or the entry is never read back.
        historyItem.setHistoryType("tools_search");
        historyItem.setHistoryAccount(getAccountID());
        mHistoryTak.addHistroyItem(historyItem);
    }

    private String getAccountID() {
        // Logged-in users are keyed by their trimmed account id, and everyone else shares the
        // single account visitor. Logging in or out therefore switches which history is shown.
        return AppConfig.getInstance(context).isLogin() ? UserInfoConfig.getInstance(context).getAccountId().toString().trim() : "visitor";
    }

    public void getSearchHistory() {
        // Results arrive later in onSuccess, not as a return value.
        mHistoryTak.getLastLimitHistoryItem(6, "tools_search");
    }

    public void clearHistory() {
        String historyAccount = getAccountID();
        // Clears only the current account's tools_search entries; other accounts and other history
        // types are left in place.
        mHistoryTak.clearHistoryItemByAccountID(historyAccount, "tools_search");
    }

    @Override
    public void onSuccess(List<HistoryItem> objectList) {
        List<String> transferList = transferList(objectList);
        if (listener != null) listener.successGetHistoryList(transferList);
    }

    @Override
    public void onFail(String errorMsg, int statusCode) {
        if (listener != null) listener.onFailed(errorMsg, statusCode);
    }

    public void requestGetHotKeyWord(int type) {
        keyWordRequest.request(type);
    }

    /**
     * Only records the term in history; nothing is searched here.
     */
    public void searchGoods(String goodsName) {
        addHistory(goodsName);
    }

    private List<String> transferList(List<HistoryItem> objectList) {
        List<String> result = new ArrayList<>();
        if (objectList != null) {
            String accountID = getAccountID();
            for (HistoryItem item : objectList) {
                String historyAccount = item.getHistoryAccount();
                // Rows from another account, rows with an empty account and rows of another type
                // are skipped, so mixed rows from the task still yield only this account's tool
                // searches, in the order the task returned them.
                if (!TextUtils.isEmpty(historyAccount) && historyAccount.equals(accountID) && item.getHistoryType().equals("tools_search")) {
                    result.add(item.getHistoryItem());
                }
            }
        }
        return result;
    }

    @Override
    public void onChange(String tableName, int actionType, int amount) {
        // Only action type 3500 reloads the history; the table name and amount are ignored.
        if (actionType == 3500) getSearchHistory();
    }

    public void registerObserver() {
        DatabaseObserverService.getInstance().registerObserver("tb_history", this);
    }

    public void unRegisterObserver() {
        DatabaseObserverService.getInstance().unRegisterObserver("tb_history", this);
    }

    public IGoodsSearchListener getListener() {
        return listener;
    }

    public void setListener(IGoodsSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Applies the same marking as ToolGetter.compelAppInstall, but to search results whose data is
     * a flat list of columns. Flags are only ever set to true, and a null or empty list returns
     * the input unchanged.
     */
    public static ToolSearchData compelAppInstall(Context context, ToolSearchData shopCarList) {
        if (shopCarList != null && shopCarList.getData() != null) {
            if (!shopCarList.getData().isEmpty()) {
                // The map holds the installed packages; tools whose package is in it are marked as installed
                Map map = new HashMap<>();
                for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
                    map.put(info.packageName, info);
                }
                for (ToolSearchData.ToolColsResp colsResp : shopCarList.getData()) {
                    for (ToolSearchData.ToolResp toolResp : colsResp.getToolList()) {
                        if (map.containsKey(toolResp.getPackageName())) {
                            toolResp.setInstallation(true);
                        }
                    }
                }
            }
        }
        return shopCarList;
    }
}
