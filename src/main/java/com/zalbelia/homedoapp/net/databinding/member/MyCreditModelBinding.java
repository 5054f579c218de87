/*
 * Turns a credit response into a MyCreditData that holds the credit amount, its URL and a history
 * of credit entries. getUiData creates the holder, and initUserCenterData fills it by reading the
 * response's data and its credit-list rows directly.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.CreditResult;
import com.zalbelia.homedoapp.bean.member.MyCreditData;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;
import com.zalbelia.homedoapp.utils.DateUtil;
import com.zalbelia.homedoapp.utils.MoneyUnit;

import java.util.ArrayList;
import java.util.List;

public class MyCreditModelBinding implements IUiDataBinding<MyCreditData,CreditResult> {
    private CreditResult mResult;
    private Context context;

    public MyCreditModelBinding(Context context,CreditResult result){
        this.context=context;
        this.mResult=result;
    }

    private void initUserCenterData(MyCreditData myCreditData) {
        // Concatenating with "" stores the amount as its string form.
        myCreditData.setMoney("" + mResult.getData().getCreditAmount());
        myCreditData.setCreditUrl(mResult.getData().getCreditUrl());
        List<CreditResult.DataBean.CreditListBean.RowsBean> list=mResult.getData().getCreditList().getRows();
        MyCreditData.History histroy;
        List<MyCreditData.History> listHist=new ArrayList<>();
        // With no rows, setHistory is never called, so the holder keeps whatever history
        // MyCreditData starts with.
        if(list !=null && list.size()>0) {
            for(int i=0;i<list.size();i++){
                histroy=new MyCreditData.History();
                // Each row becomes one History entry, in row order. The insert time is converted
                // by DateUtil, the amount is formatted by MoneyUnit, and the row name becomes the
                // pay type.
                histroy.setDate(DateUtil.convertDate(list.get(i).getInsertTime()));
                histroy.setPay(MoneyUnit.getMoneyUnit(list.get(i).getAmount()));
                histroy.setPayType(list.get(i).getName());
                listHist.add(histroy);
                myCreditData.setHistory(listHist);

            }
        }
    }



    @Override
    public MyCreditData getUiData() {
        MyCreditData myCreditData = new MyCreditData();
        initUserCenterData(myCreditData);
        return myCreditData;
    }
}
