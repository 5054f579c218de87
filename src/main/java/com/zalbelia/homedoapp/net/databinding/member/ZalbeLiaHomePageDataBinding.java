/*
 * Builds the UserHeDouBean for the ZalbeLia home page: balances, protocol URL and recharge rate
 * copied from the response, plus an item list of preset recharge options followed by one
 * custom-amount entry. When the result or its data is null, the bean comes back with none of these
 * set.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.ZalbeLiaHomePageResult;
import com.zalbelia.homedoapp.bean.member.UserHeDouBean;
import com.zalbelia.homedoapp.bean.member.UserHeDouItemBean;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

import java.util.ArrayList;
import java.util.List;

public class ZalbeLiaHomePageDataBinding implements IUiDataBinding<UserHeDouBean,ZalbeLiaHomePageResult>{

    private ZalbeLiaHomePageResult mResult;
    private Context mContext;

    public ZalbeLiaHomePageDataBinding(Context mContext, ZalbeLiaHomePageResult mResult) {
        this.mResult = mResult;
        this.mContext = mContext;
    }

    @Override
    public UserHeDouBean getUiData() {

        UserHeDouBean userHeDouBean=new UserHeDouBean();

        if (null != mResult && null != mResult.getData()) {
            ZalbeLiaHomePageResult.DataBean dataBean = mResult.getData();
            userHeDouBean.setBalance(dataBean.getBalance());
            userHeDouBean.setGiveBalance(dataBean.getGiveBalance());
            userHeDouBean.setProtocolUrl(dataBean.getProtocolUrl());
            userHeDouBean.setTotalBalance(dataBean.getTotalBalance());
            userHeDouBean.setRechargeRate(dataBean.getRechargeRate());
            List<UserHeDouItemBean> list = new ArrayList<>();
            // Ids are handed out in list order from 0, so three presets get ids 0, 1 and 2 and the
            // custom entry gets 3.
            int id = 0;
            //加入充值列表数据
            List<ZalbeLiaHomePageResult.DataBean.ZalbeLiaCoinInfoRespListBean> listData = dataBean.getZalbeLiaCoinInfoRespList();
            if (null != listData && listData.size() > 0) {
                for (ZalbeLiaHomePageResult.DataBean.ZalbeLiaCoinInfoRespListBean item : listData) {
                    UserHeDouItemBean bean = new UserHeDouItemBean();
                    bean.setId(id++);
                    bean.setNumber(String.valueOf(item.getRechargeAmount()));
                    bean.setGiveNumber(String.valueOf(item.getRechargeGiveAmount()));
                    //充值送河豆数量
                    if(item.getRechargeGiveAmount()<=0){
                        bean.setItemShow(bean.getNumber()+"河豆");
                    }else {
                        bean.setItemShow(bean.getNumber()+"河豆+"+bean.getGiveNumber());
                    }
                    bean.setPrice(String.valueOf(item.getAmount()));
                    // Every option starts unselected.
                    bean.setSelected(false);
                    bean.setStrategyNo(item.getStrategyNo());
                    // Type 0 marks a preset option; the custom entry below uses type 1 and has no
                    // strategy number and an empty discount.
                    bean.setType(0);
                    bean.setDiscount(item.getDiscount());
                    list.add(bean);
                }
            }
            //加入自定义充值数据
            UserHeDouItemBean customBean = new UserHeDouItemBean();
            // The custom entry is added even when no presets come back, so once data is present
            // the item list has at least one entry.
            customBean.setId(id++);
            customBean.setSelected(false);
            customBean.setType(1);
            customBean.setStrategyNo(null);
            customBean.setDiscount("");
            list.add(customBean);


            userHeDouBean.setItemList(list);
        }

        return userHeDouBean;
    }
}
