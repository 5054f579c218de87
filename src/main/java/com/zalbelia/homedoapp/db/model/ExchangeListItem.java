/*
 * One row of the exchange list table. productId is the primary key, so each product has at most
 * one row, and the DAO finds, merges and deletes rows by it.
 */
package com.zalbelia.homedoapp.db.model;

import com.zalbelia.homedoapp.db.model.base.BaseEntity;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 积分商城兑换清单里的一件商品：商品 id 与数量
 */
@DatabaseTable(tableName = ExchangeListItem.TABLE_EXCHANGE_LIST)
public class ExchangeListItem extends BaseEntity {
    public static final String TABLE_EXCHANGE_LIST = "tb_exchange_list";
    public static final String COLUMN_PRODUCT_ID = "product_id";

    @DatabaseField(columnName = COLUMN_PRODUCT_ID, id = true)
    private String productId;
    @DatabaseField(columnName = "count")
    private int count;

    /**
     * ORMLite builds rows read from the table through this no-argument constructor.
     */
    public ExchangeListItem() {
    }

    public ExchangeListItem(String productId, int count) {
        this.productId = productId;
        this.count = count;
    }

    public String getProductId() {
        return productId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
