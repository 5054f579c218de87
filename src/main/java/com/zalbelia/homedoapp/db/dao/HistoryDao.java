/*
 * Stores search or browse history rows through an ORMLite Dao for HistoryItem, taken from the
 * shared DatabaseHelper. Inserts stamp the creation time. Deletes and queries filter on the
 * history_account, history_item and history_type columns. Every SQLException is caught and
 * printed, so callers get 0 or null instead of an exception.
 */
package com.zalbelia.homedoapp.db.dao;

import android.content.Context;

import com.zalbelia.homedoapp.db.dbhelper.DatabaseHelper;
import com.zalbelia.homedoapp.db.model.HistoryItem;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

public class HistoryDao {

    private Context context;
    private DatabaseHelper helper;
    private Dao<HistoryItem, Integer> historyDao;

    public HistoryDao(Context context){
        this.context=context;
        // Takes the DatabaseHelper from its static getHelper rather than building a new one.
        helper = DatabaseHelper.getHelper(context);
        try {
            // If getDao throws, historyDao stays null for the life of this object.
            historyDao = helper.getDao(HistoryItem.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    public Integer addHistory(HistoryItem historyItem) {
        int result = 0;
        // Replaces any time the caller set, so create_time always reflects the insert.
        // getLastLimitHistory sorts on this value.
        historyItem.setCreateTime(new Date());
        try {
            // create returns the number of rows inserted, 1 on success. result stays 0 when an
            // SQLException is caught.
            result = historyDao.create(historyItem);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return result;
    }

    public int clearHistory() {

        int num = 0;
        try {
            // A DeleteBuilder with no where clause deletes every row in the table. The return
            // value is the count removed.
            num = historyDao.deleteBuilder().delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return num;
    }

    public int clearListHistory(String accountId,String historyType) {
        int num = 0;
        // deleteBuilder does not throw SQLException, so it sits outside the try.
        DeleteBuilder<HistoryItem, Integer> deleteBuilder = historyDao.deleteBuilder();

        try {
            // Both conditions must match. For example, accountId "12" and type "search" delete
            // only rows whose history_account is "12" and whose history_type is "search".
            deleteBuilder.where().eq("history_account",accountId).and().eq("history_type",historyType);
            num = deleteBuilder.delete();
        } catch (SQLException e){
            e.printStackTrace();
        }
        return num;
    }

    public int clearListNameHistory(String historyItem,String historyType) {
        int num = 0;
        DeleteBuilder<HistoryItem, Integer> deleteBuilder = historyDao.deleteBuilder();

        try {
            // Same as clearListHistory, but the rows are matched on the history_item column
            // together with history_type.
            deleteBuilder.where().eq("history_item",historyItem).and().eq("history_type",historyType);
            num = deleteBuilder.delete();
        } catch (SQLException e){
            e.printStackTrace();
        }
        return num;
    }


    public void delHistoryItem(HistoryItem item) {
        try {
            // ORMLite deletes the row whose id matches the item's id.
            historyDao.delete(item);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<HistoryItem> getLastLimitHistory(int limit,String historyType) {
        List<HistoryItem> historyItemList = null;
        try {
            QueryBuilder<HistoryItem, Integer> queryBuilder = historyDao.queryBuilder();
            queryBuilder.where().eq("history_type", historyType);
            // false means descending order, so the newest rows come first. With limit 5 the result
            // holds at most the five latest rows of that type.
            queryBuilder.orderBy("create_time", false);
            queryBuilder.limit(Long.valueOf(limit));
            historyItemList = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // The result is null if the query failed. Otherwise it is a list that may be empty.
        return historyItemList;
    }

    public List<HistoryItem> queryAll() {
        List<HistoryItem> historyItemList = null;
        try {
            // The list is null on failure.
            historyItemList = historyDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return historyItemList;
    }
}
