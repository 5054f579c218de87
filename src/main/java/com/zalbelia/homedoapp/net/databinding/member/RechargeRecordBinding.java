/*
 * Turns a recharge record result into a list of RechargeRecordData rows, one per list entry and in
 * order. getUiData returns null when the business code is "2". Otherwise it returns a list filled
 * by bindData, which copies each entry's id, amount, account name, insert time, status, status
 * name and button list, turning the id and status into text. Callers must therefore handle both a
 * null result and an empty list.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.GetOrderListResult;
import com.zalbelia.homedoapp.bean.member.RechargeRecordData;
import com.zalbelia.homedoapp.bean.member.RechargeRecordResult;
import com.zalbelia.homedoapp.bean.member.UserOrderData;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

import java.util.ArrayList;
import java.util.List;

public class RechargeRecordBinding implements IUiDataBinding<List<RechargeRecordData>, RechargeRecordResult> {
    private RechargeRecordResult mResult;//返回数据信息
    private Context mContext; //上下文

    public RechargeRecordBinding(RechargeRecordResult result, Context context) {
        this.mResult = result;
        this.mContext = context;
    }

    //绑定UI数据
    private void bindData(List<RechargeRecordData> datas) {
        if(mResult == null){
            return;
        }

        // The data and its list are read with no null checks, so the result must carry both. An
        // empty list leaves the output empty.
        List<RechargeRecordResult.DataBean.ListBean> dataBeanList = mResult.getData().getList();

        for (int i = 0; i < dataBeanList.size(); i++) {

            RechargeRecordData data = new RechargeRecordData();
            // Concatenating with "" turns whatever getIds returns into its string form, e.g. 1024
            // becomes "1024"; the status below is handled the same way.
            data.setRechargeId(""+dataBeanList.get(i).getIds());
            data.setRechargeAmount(dataBeanList.get(i).getAmount());
            data.setRechargeAccountRealName(dataBeanList.get(i).getAccountName());
            data.setRechargeInserTime(dataBeanList.get(i).getInsertTime());
            data.setRechargeStatus(""+dataBeanList.get(i).getStatus());
            data.setRechargeStatusName(dataBeanList.get(i).getStatusName());
            data.setRechargeButtonList(dataBeanList.get(i).getButtonList());
            datas.add(data);
        }


    }




    @Override
    public List<RechargeRecordData> getUiData() {
        List<RechargeRecordData> rechargeRecordDatas = new ArrayList<>();

        /**
         * bizCode为2时返回null
         */
        if (mResult.getBizCode().equals("2")) {
            // equals is called on getBizCode, so the business code must be non-null. This check
            // runs before any row is built.
            return null;
        }
        bindData(rechargeRecordDatas);

        return rechargeRecordDatas;
    }



    private void setWaitSattus(UserOrderData uiOrder, GetOrderListResult.DataBean httpRow){
    }




}
