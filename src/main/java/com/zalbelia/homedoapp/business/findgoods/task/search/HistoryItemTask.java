/*
 * Runs search-history database work on a shared thread pool and delivers results through a
 * Handler. Writes (adding one item, clearing all, clearing by type and account, clearing by name
 * and account) send WHAT_CHANGE when the DAO returns a value above 0. The handler then notifies
 * DatabaseObserverService for "tb_history". Reads pass the list in a Bundle under WHAT_QUARY, and
 * the handler hands it to the callback through a weak reference to the task.
 */
package com.zalbelia.homedoapp.business.findgoods.task.search;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.zalbelia.homedoapp.business.findgoods.interfaces.IThreadCallback;
import com.zalbelia.homedoapp.db.dao.HistoryDao;
import com.zalbelia.homedoapp.db.model.HistoryItem;
import com.zalbelia.homedoapp.observer.database_observer.DatabaseObserverService;
import com.zalbelia.homedoapp.utils.ThreadPoolUtil;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 通过该类增加一条搜索记录：
 * 存在该item，则整个item移到最顶部，否则新增一条本地数据
 */
public class HistoryItemTask {

    /**
     * 数据库有变化
     */
    private static final int WHAT_CHANGE = 1;

    /**
     * 成功获取数据
     */
    private static final int WHAT_QUARY = 2;

    /**
     * Bundle key for the list carried from the worker thread to the handler.
     */
    private static final String DATABASE_DATA = "data";

    private HistoryDao mHistoryDao;

    private MyHandler handler;

    private IThreadCallback<HistoryItem> callback;

    /**
     * The Handler is created here with the no-argument constructor, so it binds to this thread's
     * Looper. The constructor must therefore run on a Looper thread, and all handler work happens
     * on that thread.
     */
    public HistoryItemTask(Context mContext, IThreadCallback<HistoryItem> callback) {
        super();
        mHistoryDao = new HistoryDao(mContext);
        this.callback = callback;
        handler = new MyHandler(this);
    }

    /**
     * 新增搜索记录
     * 如果存在，先删除，在刷新到顶部
     */
    private int addHisItem(HistoryItem historyItem) {
        //搜索历史记录的信息为空字段，直接跳过，不允许存储
        if (TextUtils.isEmpty(historyItem.getHistoryItem())) {
            // Returning 0 means the caller sends no change notification for an empty entry.
            return 0;
        }
        //判断是否有存在，如果存在，先删除，在刷新到顶部
        List<HistoryItem> history = mHistoryDao.queryAll();
        // An existing record counts as the same one when type, text and account all match. Only
        // the first match is deleted (break), and the new item is then inserted. Searching "milk"
        // twice from one account therefore leaves a single "milk" record, written again as the
        // newest.
        if (history != null) {
            for (HistoryItem item : history) {

                //标志位相等进行刷新
                if (item.getHistoryType().equals(historyItem.getHistoryType())
                        && item.getHistoryItem().equals(historyItem.getHistoryItem())
                        && item.getHistoryAccount().equals(historyItem.getHistoryAccount())
                        ) {
                    mHistoryDao.delHistoryItem(item);
                    break;
                }
            }
        }

        int responseCode = 0;
        // The caller treats a value above 0 as a successful insert.
        responseCode = mHistoryDao.addHistory(historyItem);
        return responseCode;
    }

    /**
     * 发送查询到的数据
     */
    private void sendMsg(List<HistoryItem> items) {
        Message msg = handler.obtainMessage();
        Bundle bundle = new Bundle();
        // The cast requires the list returned by the DAO to implement Serializable.
        bundle.putSerializable(DATABASE_DATA, (Serializable) items);
        msg.setData(bundle);
        msg.what = WHAT_QUARY;
        handler.sendMessage(msg);
    }

    /**
     * 发送新增记录
     */
    public void addHistroyItem(final HistoryItem historyItem) {
        // The database work runs on a pool thread. Only the change signal goes back through the
        // handler, and only when the insert returned a value above 0.
        ThreadPoolUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                int responseCode = addHisItem(historyItem);
                if (responseCode > 0) {
                    handler.sendEmptyMessage(WHAT_CHANGE);
                }
            }
        });
    }

    /**
     * 清除所有搜索记录
     */
    public void clearAllHistoryItem() {
        ThreadPoolUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                int responseCode = mHistoryDao.clearHistory();
                if (responseCode > 0) {
                    handler.sendEmptyMessage(WHAT_CHANGE);
                }
            }
        });
    }

    /**
     * 按类型和账号删除搜索记录
     */
    public void clearHistoryItemByAccountID(final String historyType, final String userID) {
        ThreadPoolUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                int responseCode = mHistoryDao.clearListHistory(historyType, userID);
                if (responseCode > 0) {
                    handler.sendEmptyMessage(WHAT_CHANGE);
                }
            }
        });
    }

    /**
     * 按名称和账号删除搜索记录
     */
    public void clearHistoryItemByName(final String name, final String userID) {
        ThreadPoolUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                int responseCode = mHistoryDao.clearListNameHistory(name, userID);
                if (responseCode > 0) {
                    handler.sendEmptyMessage(WHAT_CHANGE);
                }
            }
        });
    }

    /**
     * 获取搜索记录
     */
    public void getLastLimitHistoryItem(final int limit, final String userID) {
        ThreadPoolUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // No result check here, so whatever the DAO returns, including null, is passed to
                // the callback.
                List<HistoryItem> items = mHistoryDao.getLastLimitHistory(limit, userID);
                sendMsg(items);
            }
        });
    }

    /**
     * 当查询数据库成功的
     */
    public void successGetHistoryItem(List<HistoryItem> items) {
        // With a null callback the queried list is discarded.
        if (callback != null) {
            callback.onSuccess(items);
        }
    }

    /**
     * Static, holding only a weak reference, so queued messages don't keep the task reachable.
     */
    private static class MyHandler extends Handler {

        private WeakReference<HistoryItemTask> taskRef;

        public MyHandler(HistoryItemTask task) {
            super();
            taskRef = new WeakReference<HistoryItemTask>(task);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            switch (what) {
                case WHAT_CHANGE:
                    // This branch does not use the task, so observers are notified even if the
                    // task has been collected.
                    DatabaseObserverService.getInstance().notifyDataChanged("tb_history");
                    break;
                case WHAT_QUARY:
                    List<HistoryItem> items = (List<HistoryItem>) msg.getData().getSerializable(DATABASE_DATA);
                    // If the task has already been collected, get() returns null and the result
                    // is dropped.
                    HistoryItemTask task = taskRef.get();
                    if (task != null) {
                        task.successGetHistoryItem(items);
                    }
                    break;
                default:
                    break;
            }

        }

    }

}
