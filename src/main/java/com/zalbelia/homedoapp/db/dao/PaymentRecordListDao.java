/*
 * Keeps payment records through an ORMLite Dao for PaymentRecordItem, taken from the shared
 * DatabaseHelper. Each insert stamps its creation time. One method deletes the whole table and
 * another returns every row. SQLException is caught and printed, so callers get 0 or null instead.
 */
package com.zalbelia.homedoapp.db.dao;

import android.content.Context;

import com.zalbelia.homedoapp.db.dbhelper.DatabaseHelper;
import com.zalbelia.homedoapp.db.model.PaymentRecordItem;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

public class PaymentRecordListDao {

    private Context context;
    private DatabaseHelper helper;
    private Dao<PaymentRecordItem, Integer> paymentRecordListItems;

    public PaymentRecordListDao(Context context){
        this.context=context;
        helper = DatabaseHelper.getHelper(context);
        try {
            paymentRecordListItems = helper.getDao(PaymentRecordItem.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public Integer addPaymentRecordListItem(PaymentRecordItem paymentRecordItem) {
        int result = 0;
        // Overwrites any time the caller set, just before the insert.
        paymentRecordItem.setCreateTime(new Date());
        try {
            result = paymentRecordListItems.create(paymentRecordItem);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return result;
    }


    public int clearExchangeListItems() {
        int num = 0;
        try {
            // With no where clause, every payment record is deleted, whatever this method's name
            // suggests. It returns the number removed.
            num = paymentRecordListItems.deleteBuilder().delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return num;
    }

    public List<PaymentRecordItem> queryAllPaymentRecordItems() {
        List<PaymentRecordItem> paymentRecordListItemsList = null;
        try {
            paymentRecordListItemsList = paymentRecordListItems.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // The result is null if queryForAll threw. Otherwise it holds all rows, possibly none.
        return paymentRecordListItemsList;
    }

}
