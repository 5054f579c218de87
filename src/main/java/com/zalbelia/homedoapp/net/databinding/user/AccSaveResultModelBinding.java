/*
 * Turns a SaveCounterListResult into a list of AccountSaveResultItemData rows for the UI, through
 * the IUiDataBinding contract. The constructor stores the result. Each getUiData call rebuilds the
 * list from the stored rows, copying five fields from each server row into a new item.
 */
package com.zalbelia.homedoapp.net.databinding.user;

import android.content.Context;

import com.zalbelia.homedoapp.user_page.bean.AccountSaveResultItemData;
import com.zalbelia.homedoapp.bean.user.SaveCounterListResult;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

import java.util.ArrayList;
import java.util.List;

public class AccSaveResultModelBinding implements IUiDataBinding<List<AccountSaveResultItemData>, SaveCounterListResult> {

    private Context context;
    /**
     * May be null, in which case getData returns an empty list.
     */
    private SaveCounterListResult mResult;

    public AccSaveResultModelBinding(Context context, SaveCounterListResult data){
        this.context = context;
        mResult = data;
    }

    private List<AccountSaveResultItemData> getData(){

        List<AccountSaveResultItemData> list = new ArrayList<>();

        // Any null link in the chain from result to data to rows gives an empty list, never null.
        // Rows are copied in the same order: three rows give three items.
        if(mResult != null && mResult.getData() != null && mResult.getData().getRows() != null){
            List<SaveCounterListResult.DataBean.RowsBean> rows = mResult.getData().getRows();
            AccountSaveResultItemData item;
            SaveCounterListResult.DataBean.RowsBean bean;
            for(int i = 0; i < rows.size(); i++){
                bean = rows.get(i);
                item = new AccountSaveResultItemData();
                item.setId(bean.getId());
                item.setAccountId(bean.getAccountId());
                // The field names differ between the two sides: insertTime becomes saveTime,
                // selectCalc becomes productName and imgName becomes picUrl.
                item.setSaveTime(bean.getInsertTime());
                item.setProductName(bean.getSelectCalc());
                item.setPicUrl(bean.getImgName());
                list.add(item);
            }
        }



        return list;
    }

    @Override
    public List<AccountSaveResultItemData> getUiData() {
        // A new list is built on each call, so changing a returned list does not affect later
        // calls.
        return getData();
    }
}
