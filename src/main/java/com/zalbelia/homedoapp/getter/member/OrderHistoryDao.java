/*
 * Stores and reads order search history rows in the local database through an ORMLite Dao for
 * OrderHistoryItem, which the constructor gets once from DatabaseHelper. Each method catches
 * SQLException, prints its stack trace and returns a neutral value instead of throwing: 0 rows for
 * inserts and clears, null for queries. OrderHistoryItemTask checks these row counts to decide
 * whether to announce a change.
 */
package com.zalbelia.homedoapp.getter.member;

import android.content.Context;

import com.zalbelia.homedoapp.db.dbhelper.DatabaseHelper;
import com.zalbelia.homedoapp.db.model.OrderHistoryItem;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

public class OrderHistoryDao {

    private Context context;
    private DatabaseHelper helper;
    private Dao<OrderHistoryItem, Integer> orderHistoryItems;

    public OrderHistoryDao(Context context) {
        this.context = context;
        helper = DatabaseHelper.getHelper(this.context);
        try {
            orderHistoryItems = helper.getDao(OrderHistoryItem.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public Integer addHistory(OrderHistoryItem historyItem) {
        // The creation time is stamped here, and getLastLimitHistory orders by it.
        historyItem.setCreateTime(new Date());
        int result = 0;
        try {
            LogUtil.i("\u79ef\u52061", historyItem.toString() + "");
            result = orderHistoryItems.create(historyItem);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }

    public int clearHistory() {
        int rows = 0;
        try {
            // There is no where clause, so rows of every account are removed.
            rows = orderHistoryItems.deleteBuilder().delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return rows;
    }

    public int clearListHistory(String accountId) {
        DeleteBuilder<OrderHistoryItem, Integer> builder = orderHistoryItems.deleteBuilder();
        int rows = 0;
        try {
            // Only rows whose history_account column equals accountId are deleted.
            builder.where().eq("history_account", accountId);
            rows = builder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return rows;
    }

    public void delHistoryItem(OrderHistoryItem orderHistoryItem) {
        try {
            orderHistoryItems.delete(orderHistoryItem);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<OrderHistoryItem> getLastLimitHistory(int limit) {
        QueryBuilder<OrderHistoryItem, Integer> builder = orderHistoryItems.queryBuilder();
        // Sorted by create_time descending, newest first, then capped at limit rows across all
        // accounts. For example, limit 6 returns the six most recent rows, whatever account they
        // belong to.
        builder.orderBy("create_time", false);
        builder.limit(Long.valueOf(limit));
        try {
            return builder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<OrderHistoryItem> queryAll() {
        try {
            return orderHistoryItems.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }
}
