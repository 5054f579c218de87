/*
 * Runs order-history database work on a pool thread and brings results back through a Handler. The
 * add and clear methods write through OrderHistoryDao in the background. When at least one row
 * changed, they post WHAT_CHANGE, whose handling announces a change of "tb_order_history" to
 * DatabaseObserverService. getLastLimitHistoryItem queries in the background and posts the list in
 * a Bundle as WHAT_QUARY, which is handed to the callback's onSuccess. The Handler is created in
 * the constructor, so it uses the constructing thread's Looper, and messages are handled on that
 * thread.
 */
package com.zalbelia.homedoapp.getter.member;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.zalbelia.homedoapp.business.findgoods.interfaces.IThreadCallback;
import com.zalbelia.homedoapp.db.model.OrderHistoryItem;
import com.zalbelia.homedoapp.observer.database_observer.DatabaseObserverService;
import com.zalbelia.homedoapp.utils.ThreadPoolUtil;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.List;

public class OrderHistoryItemTask {

    private OrderHistoryDao mOrderHistoryDao;
    private IThreadCallback<OrderHistoryItem> callback;
    private MyHandler handler;
    private static final String DATABASE_DATA = "data";
    private static final int WHAT_CHANGE = 1;
    private static final int WHAT_QUARY = 2;

    public OrderHistoryItemTask(Context context, IThreadCallback<OrderHistoryItem> callback) {
        mOrderHistoryDao = new OrderHistoryDao(context);
        this.callback = callback;
        handler = new MyHandler(this);
    }

    private int addHisItem(OrderHistoryItem orderHistoryItem) {
        // A null or empty history text is ignored and counts as no change, so no notification
        // follows.
        if (TextUtils.isEmpty(orderHistoryItem.getHistoryItem())) {
            return 0;
        }
        List<OrderHistoryItem> historyItems = mOrderHistoryDao.queryAll();
        if (historyItems != null) {
            // The first row with the same text is deleted before inserting. This keeps one copy
            // and gives it a new create time, so a repeated search moves to the top. The match
            // compares text only, not the account.
            for (OrderHistoryItem item : historyItems) {
                if (item.getHistoryItem().equals(orderHistoryItem.getHistoryItem())) {
                    mOrderHistoryDao.delHistoryItem(item);
                    break;
                }
            }
        }
        return mOrderHistoryDao.addHistory(orderHistoryItem);
    }

    private void sendMsg(List<OrderHistoryItem> list) {
        Message message = handler.obtainMessage();
        Bundle bundle = new Bundle();
        // A null list from a failed query is passed through as is and reaches the callback as
        // null.
        bundle.putSerializable(DATABASE_DATA, (Serializable) list);
        message.setData(bundle);
        message.what = WHAT_QUARY;
        handler.sendMessage(message);
    }


    public void addHistroyItem(final OrderHistoryItem orderHistoryItem) {
        ThreadPoolUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                int rows = addHisItem(orderHistoryItem);
                // addHisItem returns the inserted row count, so an empty text or a failed insert
                // gives 0 and sends nothing.
                if (rows > 0) {
                    handler.sendEmptyMessage(WHAT_CHANGE);
                }
            }
        });
    }

    public void clearAllHistoryItem() {
        ThreadPoolUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                int rows = mOrderHistoryDao.clearHistory();
                if (rows > 0) {
                    handler.sendEmptyMessage(WHAT_CHANGE);
                }
            }
        });
    }

    public void clearHistoryItemByAccountID(final String accountID) {
        ThreadPoolUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                int rows = mOrderHistoryDao.clearListHistory(accountID);
                if (rows > 0) {
                    handler.sendEmptyMessage(WHAT_CHANGE);
                }
            }
        });
    }

    public void getLastLimitHistoryItem(final int count) {
        ThreadPoolUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                List<OrderHistoryItem> list = mOrderHistoryDao.getLastLimitHistory(count);
                // The result is sent even when it is empty or null, so the callback runs after
                // every query.
                sendMsg(list);
            }
        });
    }

    public void successGetHistoryItem(List<OrderHistoryItem> list) {
        if (callback != null) {
            callback.onSuccess(list);
        }
    }

    private static class MyHandler extends Handler {
        /**
         * Held weakly so that queued messages do not keep the task and its callback reachable.
         */
        private WeakReference<OrderHistoryItemTask> taskRef;

        public MyHandler(OrderHistoryItemTask task) {
            taskRef = new WeakReference<>(task);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case WHAT_CHANGE:
                    // Change notifications do not need the task, so they are sent even after it
                    // has been collected.
                    DatabaseObserverService.getInstance().notifyDataChanged("tb_order_history");
                    break;
                case WHAT_QUARY:
                    Bundle bundle = message.getData();
                    List<OrderHistoryItem> bundleList = (List<OrderHistoryItem>) bundle.getSerializable(DATABASE_DATA);
                    // If the task has already been collected, get() returns null and the result
                    // is dropped.
                    OrderHistoryItemTask task = taskRef.get();
                    if (task != null) {
                        task.successGetHistoryItem(bundleList);
                    }
                    break;
            }
        }
    }
}
