/*
 * Maps a bank-info response to a TixianBankInfoBean and sets IsZJB from whether the response has
 * data.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.GetTixianBankInfoResult;
import com.zalbelia.homedoapp.bean.member.TixianBankInfoBean;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

public class GetTixianBankInfoBinding implements IUiDataBinding<TixianBankInfoBean, GetTixianBankInfoResult> {

    private GetTixianBankInfoResult mResult;
    private Context mContext;

    public GetTixianBankInfoBinding(GetTixianBankInfoResult mResult, Context mContext) {
        this.mResult = mResult;
        this.mContext = mContext;
    }

    @Override
    public TixianBankInfoBean getUiData() {

        TixianBankInfoBean data= new TixianBankInfoBean();
        // Only when data is present are the bank name, tail number, balance and password flag
        // filled; otherwise only IsZJB false is set. mResult itself must be non-null.
        if(mResult.getData()!=null){
            data.setIsZJB(true);
            data.setBankName(mResult.getData().getBankName());
            data.setBankAccount(mResult.getData().getBankTailNum());
            // The empty-string prefix turns the balance into its string form.
            data.setAvaiAmount(""+mResult.getData().getBalanceAmount());
            data.setIsHasPayPassWord(mResult.getData().isIsHasPayPassWord());
        }else{
            data.setIsZJB(false);
        }
        return data;
    }
}
