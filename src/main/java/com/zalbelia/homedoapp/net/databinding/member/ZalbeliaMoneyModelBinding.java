/*
 * Builds ZalbeLiaMoneyData from a balance response: getUiData creates the object and
 * initUserCenterData fills in the sum, the notice count and a history list with one entry per
 * response item, each with a converted insert date, a value and a name.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.ZalbeLiaMoneyData;
import com.zalbelia.homedoapp.bean.member.ZalbeliaMoneyResult;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;
import com.zalbelia.homedoapp.utils.DateUtil;
import com.zalbelia.homedoapp.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the balance, the notice count and the change history into ZalbeLiaMoneyData.
 */
public class ZalbeliaMoneyModelBinding implements IUiDataBinding<ZalbeLiaMoneyData,ZalbeliaMoneyResult> {
    private Context context = null;

    private ZalbeliaMoneyResult mResult;
    public ZalbeliaMoneyModelBinding(Context context, ZalbeliaMoneyResult mResult) {
        this.context = context;
        this.mResult = mResult;
    }

    @Override
    public ZalbeLiaMoneyData getUiData() {
        ZalbeLiaMoneyData userCenterData = new ZalbeLiaMoneyData();
        initUserCenterData(userCenterData);
        return userCenterData;
    }

    private void initUserCenterData(ZalbeLiaMoneyData userCenterData) {
        userCenterData.setMoney(mResult.getData().getSum());

        int noticeIntegralNum = 0;
        try {
            // Integer.valueOf throws NumberFormatException for null or non-numeric text; that case
            // is logged and the count stays 0, so "3" gives 3 and "abc" gives 0.
            noticeIntegralNum = Integer.valueOf(mResult.getData().getPromptsNum());
        } catch (NumberFormatException e) {
            LogUtil.e("ZalbeliaMoneyModelBinding initUserCenterData", "error:" + e.toString());
        }
        userCenterData.setNoticeIntegralNum(noticeIntegralNum);

        List<ZalbeliaMoneyResult.DataBean.ListBean> list = mResult.getData().getList();
        List<ZalbeLiaMoneyData.History> historyList = new ArrayList<>();

        // A null list returns before setHistory, so the history keeps whatever ZalbeLiaMoneyData
        // starts with instead of an empty list.
        if (list == null) {
            return;
        }

        // History keeps the response order; an empty list sets an empty history.
        for (int i = 0; i < list.size(); i++) {
            ZalbeLiaMoneyData.History history = new ZalbeLiaMoneyData.History();
            history.setDate(DateUtil.convertDate(list.get(i).getInsertTime()));
            history.setPay(list.get(i).getValue());
            history.setPayType(list.get(i).getName());
            historyList.add(history);
        }

        userCenterData.setHistory(historyList);
    }

}
