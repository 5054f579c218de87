/*
 * Keeps the points-mall exchange list in a local table keyed by product id. add merges counts,
 * update overwrites them, delete and getCount work per product, and getAll reads every row. Each
 * method catches SQLException, prints it, and returns 0, null or nothing.
 */
package com.zalbelia.homedoapp.db.dao;

import android.content.Context;

import com.zalbelia.homedoapp.db.dbhelper.DatabaseHelper;
import com.zalbelia.homedoapp.db.model.ExchangeListItem;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

/**
 * 积分商城兑换清单(本地保存)
 */
public class ExchangeListDao {

    private Dao<ExchangeListItem, String> exchangeListItems;

    public ExchangeListDao(Context context) {
        DatabaseHelper helper = DatabaseHelper.getHelper(context);
        try {
            // The table is created here because DatabaseHelper's TABLES list does not include
            // ExchangeListItem, so its onCreate and onUpgrade never touch this table.
            TableUtils.createTableIfNotExists(helper.getConnectionSource(), ExchangeListItem.class);
            exchangeListItems = helper.getDao(ExchangeListItem.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 加入清单；清单里已有该商品时数量累加
     */
    public void add(ExchangeListItem item) {
        try {
            // Example: with 2 already stored and 3 added, 5 is saved. The passed item itself is
            // changed before saving.
            ExchangeListItem existing = exchangeListItems.queryForId(item.getProductId());
            if (existing != null) {
                item.setCount(existing.getCount() + item.getCount());
            }
            // A fresh time on every add moves the product to the end of getAll's order.
            item.setCreateTime(new Date());
            exchangeListItems.createOrUpdate(item);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 改成新的数量
     */
    public void update(ExchangeListItem item) {
        try {
            ExchangeListItem existing = exchangeListItems.queryForId(item.getProductId());
            // Keeping the stored time leaves the product's place in the list unchanged; a product
            // not yet present gets the current time.
            item.setCreateTime(existing != null ? existing.getCreateTime() : new Date());
            exchangeListItems.createOrUpdate(item);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void delete(String productId) {
        try {
            exchangeListItems.deleteById(productId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 清单里该商品的数量，没有时为 0
     */
    public int getCount(String productId) {
        try {
            ExchangeListItem item = exchangeListItems.queryForId(productId);
            return item == null ? 0 : item.getCount();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 按加入时间排列，出错时为 null
     */
    public List<ExchangeListItem> getAll() {
        try {
            // Ascending, so the earliest-added product comes first.
            return exchangeListItems.queryBuilder().orderBy("create_time", true).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }
}
