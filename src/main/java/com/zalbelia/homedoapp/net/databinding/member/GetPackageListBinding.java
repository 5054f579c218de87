/*
 * Turns a received-package list response into ReceivePackageListData, with one detail entry per
 * list item in input order.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.GetPackageListResult;
import com.zalbelia.homedoapp.bean.member.ReceivePackageListData;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

import java.util.ArrayList;
import java.util.List;

public class GetPackageListBinding implements IUiDataBinding<ReceivePackageListData, GetPackageListResult> {
    private Context mContext;
    private GetPackageListResult mResult;

    public GetPackageListBinding(Context mContext, GetPackageListResult mResult) {
        this.mContext = mContext;
        this.mResult = mResult;
    }

    /**
     * The response, its data and its list must be non-null, as none is checked; an empty list
     * gives an empty detail list.
     */
    @Override
    public ReceivePackageListData getUiData() {
        ReceivePackageListData packageListData = new ReceivePackageListData();
        // Built fresh on each call and attached to the result only after every item is converted.
        List<ReceivePackageListData.PackageListDetailData> packageListDetailDataList = new ArrayList<ReceivePackageListData.PackageListDetailData>();

        List<GetPackageListResult.DataBean.ListBean> tempList =  mResult.getData().getList();
        for (GetPackageListResult.DataBean.ListBean listDetail : tempList){
            ReceivePackageListData.PackageListDetailData listDetailData = new ReceivePackageListData.PackageListDetailData();
            // The receiver's mobile number fills the name field, the river quota fills the money
            // field and the receive date fills the time field.
            listDetailData.setReceiveRedName(listDetail.getReceiveUserMobile());
            listDetailData.setReceiveRedMoney(listDetail.getRiverQuota());
            listDetailData.setReceiveRedTime(listDetail.getReceiveDate());
            packageListDetailDataList.add(listDetailData);
        }
        packageListData.setPackageListDataList(packageListDetailDataList);
        return packageListData;
    }
}
