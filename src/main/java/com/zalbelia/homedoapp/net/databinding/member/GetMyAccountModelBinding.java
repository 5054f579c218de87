/*
 * Flattens the my-account response into an AccountData, turning numeric balances and counts into
 * strings for display.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import com.zalbelia.homedoapp.bean.member.AccountData;
import com.zalbelia.homedoapp.bean.member.GetMyAccountResult;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

public class GetMyAccountModelBinding implements
        IUiDataBinding<AccountData, GetMyAccountResult> {
    private GetMyAccountResult mResult;

    public GetMyAccountModelBinding(GetMyAccountResult result) {
        this.mResult = result;
    }

    /**
     * There are no null checks: mResult and its data must both be non-null, or this throws
     * NullPointerException.
     */
    @Override
    public AccountData getUiData() {
        AccountData data = new AccountData();
        GetMyAccountResult.DataBean resultData = mResult.getData();
        data.setUserName(resultData.getfName()); // 用户名
        data.setUserPic(resultData.getFileName()); // 用户图片
        data.setUserType(resultData.getTypeName());
        data.setStatus(resultData.getStatusFlag());
        data.setIsCycle(resultData.getIsUsedCycle());
        // The vip deadline text comes from the type name description.
        data.setVipDeadLine(resultData.getTypeNameDescribe());
        data.setOperation(resultData.getTypeNameOperation());
        // String.valueOf renders the value as text, so a double balance of 12.5 becomes "12.5".
        data.setBalance(String.valueOf(resultData.getBalance())); // 余额
        data.setHemoney(String.valueOf(resultData.getIntegralBalance()));// 和币余额
        data.setMyRebateAmount(String.valueOf(resultData
                .getMyRebateAmount()));// 返点数
        data.setMyRebateAmountUrl(resultData.getMyRebateAmountUrl());
        // Appending "" does the same conversion as String.valueOf for the credit amount and,
        // below, the package count.
        data.setCreditAmount(resultData.getCreditAmount()+""); //授信总金额
        data.setRedpackage(resultData.getRedPacket()); // 红包
        data.setRights(resultData.getPackageCount()+""); // 权益包
        data.setIsVipStatus(resultData.getIsVipStatus());//是否是vip身份
        // The rights flag is read through the boolean getter isShowRights.
        data.setIsShowRights(resultData.isShowRights());//判断权益包是否显示
        data.setZalbeLiaCoinNum(resultData.getZalbeLiaCoinNum());//和豆数量
        data.setCreditUrl(resultData.getCreditUrl()); //授信总金额跳转url

        return data;
    }

}
