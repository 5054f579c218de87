/*
 * Converts a send-package response into GetSendPackageData, one SendPackageData per list item in
 * input order, carrying name, remaining count, type, validity date, package id and share URL.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.GetSendPackageData;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;
import com.zalbelia.homedoapp.net.request.member.GetSendPackageResult;

import java.util.ArrayList;
import java.util.List;

public class GetSendPackageBinding implements IUiDataBinding<GetSendPackageData, GetSendPackageResult> {
    private GetSendPackageResult mResult;
    private Context mContext;

    /**
     * Takes the result first and the context second, the reverse of the package-list binding's
     * constructor.
     */
    public GetSendPackageBinding(GetSendPackageResult result,Context context){
        this.mResult = result;
        this.mContext = context;
    }

    /**
     * No null checks: the result, its data and its list must be present; an empty list gives an
     * empty list on the result.
     */
    @Override
    public GetSendPackageData getUiData() {
        GetSendPackageData getSendPackageData = new GetSendPackageData();
        List<GetSendPackageData.SendPackageData> sendPackageDataList = new ArrayList<GetSendPackageData.SendPackageData>();
        List<GetSendPackageResult.DataBean.ListBean> listBeanList =  mResult.getData().getList();
        for(GetSendPackageResult.DataBean.ListBean list : listBeanList){
            GetSendPackageData.SendPackageData sendData = new GetSendPackageData.SendPackageData();
            sendData.setRpName(list.getPackageName());
            // The count comes from the residue field, and the type id below comes from the package
            // id.
            sendData.setRpCount(list.getResidue());
            sendData.setRpStyle(list.getType());
            sendData.setRpTime(list.getValidityDate());
            sendData.setRpTypeId(list.getPackageId());
            sendData.setUrl(list.getPackageShareUrl());
            sendPackageDataList.add(sendData);
        }
        getSendPackageData.setSendPackageDataList(sendPackageDataList);
        return getSendPackageData;
    }
}
