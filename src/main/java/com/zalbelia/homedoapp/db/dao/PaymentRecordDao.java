/*
 * Thin wrapper over its own PaymentRecordListDao, built from the given context. insert, queryAll
 * and deleteAll each pass straight through and return the results unchanged; deleteAll goes
 * through clearExchangeListItems.
 */
package com.zalbelia.homedoapp.db.dao;

import android.content.Context;

import com.zalbelia.homedoapp.db.model.PaymentRecordItem;

import java.util.List;

/**
 * 支付请求记录，读写 PaymentRecordListDao 的同一张表
 */
public class PaymentRecordDao {

    private final PaymentRecordListDao dao;

    public PaymentRecordDao(Context context) {
        dao = new PaymentRecordListDao(context);
    }

    public Integer insert(PaymentRecordItem item) {
        return dao.addPaymentRecordListItem(item);
    }

    public List<PaymentRecordItem> queryAll() {
        return dao.queryAllPaymentRecordItems();
    }

    public int deleteAll() {
        return dao.clearExchangeListItems();
    }
}
