/*
 * Keeps one node per table name, so observers hear only about the tables they registered for.
 * registerObserver creates a table's node on first use. notifyDataChanged stores the table name as
 * the node's data before broadcasting. unRegisterObserver only detaches an observer from an
 * existing node. This class never removes a node from the map, even after its last observer
 * leaves.
 */
package com.zalbelia.homedoapp.observer.database_observer;

import com.zalbelia.homedoapp.observer.IObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * 数据库观察者
 *
 */

public class DatabaseObserverService {
    private static DatabaseObserverService mService;
    private Map<String, DatabaseObserverNode> mObserverMap;

    private DatabaseObserverService() {
        initService();
    }

    public static DatabaseObserverService getInstance() {
        if (mService == null) {
            mService = new DatabaseObserverService();
        }
        return mService;
    }

    /**
     * Walks the entries comparing keys with equals, and returns null when nobody has registered
     * for the table yet.
     */
    private DatabaseObserverNode getObserverNodeByName(String tableName) {
        for (Map.Entry<String, DatabaseObserverNode> entry : mObserverMap.entrySet()) {
            if (entry.getKey().equals(tableName)) {
                return entry.getValue();
            }
        }
        return null;
    }

    private void initService() {
        mObserverMap = new HashMap<>();
    }

    /**
     * A table with no registrations is silently ignored: notifying "orders" before any
     * registerObserver("orders", ...) does nothing.
     */
    public void notifyDataChanged(final String tableName) {
        final DatabaseObserverNode node = getObserverNodeByName(tableName);
        if (null != node) {
            node.setData(tableName);
            node.notifyDataChanged();
        }
    }

    public void registerObserver(String tableName, IObserver observer) {
        DatabaseObserverNode node = getObserverNodeByName(tableName);
        if (null == node) {
            node = new DatabaseObserverNode();
            mObserverMap.put(tableName, node);
        }
        node.registerObserver(observer);
    }

    public void unRegisterObserver(String tableName, IObserver observer) {
        final DatabaseObserverNode node = getObserverNodeByName(tableName);
        if (null != node) {
            node.unRegisterObserver(observer);
        }
    }
}
