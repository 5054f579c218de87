/*
 * Builds a ComputerBean for the UI from a ComputerInfoResult response. The response is stored by
 * the constructor and read only when getUiData runs, so each call creates a fresh bean from it. If
 * the response or its data is missing, the caller gets an empty bean rather than null.
 */
package com.zalbelia.homedoapp.business.findgoods.net.binding;

import com.zalbelia.homedoapp.business.findgoods.bean.detail.ComputerBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.ComputerInfoResult;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

/**
 * 获取装机亭model
 */

public class GoodsComputerModelBinding implements IUiDataBinding<ComputerBean,ComputerInfoResult> {

    /**
     * Response passed in at construction; it may be null, and getUiData checks for that.
     */
    private ComputerInfoResult mResult;

    public GoodsComputerModelBinding(ComputerInfoResult result) {
        mResult = result;
    }

    @Override
    public ComputerBean getUiData() {
        ComputerBean model = new ComputerBean();

        // The response and its data must both be present; otherwise every field of the bean keeps
        // its default value, and callers still receive a non-null object.
        if(mResult !=null && mResult.getData()!=null){
            model.setComputerName(mResult.getData().getComputeName());
            model.setComputerUrl(mResult.getData().getComputeUrl());
            model.setShopId(mResult.getData().getShopId());
            model.setInPromotion(mResult.getData().isInPromotion());//是否是拼团
            model.setWhetherShowChouJiangTag(mResult.getData().isWhetherShowChouJiangTag());
            model.setBannerUrl(mResult.getData().getBannerUrl());
            model.setStoreName(mResult.getData().getShopName());
            model.setEvaluateCount(mResult.getData().getProductEvaluateCount());

            model.setServiceAccount(mResult.getData().getServiceAccount());
            model.setRedPacketUrl(mResult.getData().getRedPacketUrl());
            model.setPinDanDetailsUrl(mResult.getData().getPinDanDetailsUrl());
            model.setActivityTextTag(mResult.getData().getActivityTextTag());

            // 活动id，活动类型
            model.setPromotionId(mResult.getData().getPromotionId());
            model.setPromotionType(mResult.getData().getPromotionType());
            model.setPromotionName(mResult.getData().getPromotionName());

        }

        return model;
    }
}
