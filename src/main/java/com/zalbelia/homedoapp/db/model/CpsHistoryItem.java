/*
 * ORMLite entity for the tb_cps_history table. Each row pairs a history item string with an
 * account string under a database-generated integer key. The getters and setters let ORMLite and
 * callers read and fill the three mapped columns.
 */
package com.zalbelia.homedoapp.db.model;

import com.zalbelia.homedoapp.db.model.base.BaseEntity;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = CpsHistoryItem.TABLE_HISTORY)
public class CpsHistoryItem extends BaseEntity {
    public static final String TABLE_HISTORY = "tb_cps_history";
    public static final String TABLE_HISTORY_ID = "cps_history_id";
    public static final String TABLE_HISTORY_ACCOUNT = "cps_history_account";
    public static final String TABLE_HISTORY_ITEM = "cps_history_item";
    public static final String HISTORY_ACCOUNT_VISITOR = "cps_visitor";

    /**
     * The database assigns this key when a row is created, so new items need not set it before
     * insert.
     */
    @DatabaseField(columnName = TABLE_HISTORY_ID, generatedId = true)
    private int id;
    @DatabaseField(columnName = TABLE_HISTORY_ACCOUNT)
    private String historyAccount;
    @DatabaseField(columnName = TABLE_HISTORY_ITEM)
    private String historyItem;

    public String getHistoryAccount() {
        return historyAccount;
    }

    public String getHistoryItem() {
        return historyItem;
    }

    public int getId() {
        return id;
    }

    public void setHistoryAccount(String historyAccount) {
        this.historyAccount = historyAccount;
    }

    public void setHistoryItem(String historyItem) {
        this.historyItem = historyItem;
    }

    public void setId(int id) {
        this.id = id;
    }
}
