/*
 * Copies the bound bank card details from the response into a BankCardData for display.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.BankCardData;
import com.zalbelia.homedoapp.bean.member.BankCardResult;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

/**
 * 绑定银行卡的bean和界面属性的转换
 */
public class BankCardModelBinding implements IUiDataBinding<BankCardData,BankCardResult > {
    private Context context;
    private BankCardResult result;

    public BankCardModelBinding(Context context, BankCardResult result) {
        this.context = context;
        this.result = result;
    }

    @Override
    public BankCardData getUiData() {
        // Null card data gives null rather than an empty object, so callers must check for null.
        // The result itself must be non-null.
        if(result.getData()==null){
            return null;
        }
        BankCardData data=new BankCardData();
        data.setBankName(result.getData().getBankName());
        data.setSubBankName(result.getData().getSubBankName());
        // The bank logo URL is stored in the fileName field.
        data.setFileName(result.getData().getBankLogoUrl());
        data.setBankNum(result.getData().getAccountNumber());
        return data;
    }
}
