/*
 * Converts a package-item response into GetPackageItemListData. Three counts are copied from the
 * data, then each row becomes a RedPackageData in the same order. Nothing is checked for null, so
 * the result, its data, its package item list and its rows must all be present.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.GetPackageItemListData;
import com.zalbelia.homedoapp.bean.member.GetPackageItemListResult;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

import java.util.ArrayList;
import java.util.List;

public class GetPackageItemListBinding implements IUiDataBinding<GetPackageItemListData, GetPackageItemListResult> {

    private Context context;
    private GetPackageItemListResult mResult;

    public GetPackageItemListBinding(Context context,GetPackageItemListResult result){
        this.context = context;
        this.mResult = result;
    }
    /**
     * Builds a new object on every call, with its own list, so callers never share rows between
     * calls.
     */
    @Override
    public GetPackageItemListData getUiData() {

        GetPackageItemListData packageListDatas = new GetPackageItemListData();
        List<GetPackageItemListData.RedPackageData> redPackageDataList = new ArrayList<GetPackageItemListData.RedPackageData>();
        // The counts map usable count to user count, used count to no-use count and invalid count
        // to has-pass count, exactly as written.
        packageListDatas.setUserCount(mResult.getData().getUsableCount());
        packageListDatas.setNoUseCount(mResult.getData().getUsedCount());
        packageListDatas.setHasPassCount(mResult.getData().getInvalidCount());
        List<GetPackageItemListResult.DataBean.PackageItemListBean.RowsBean> rowsBeans =  mResult.getData().getPackageItemList().getRows();
        // An empty rows list still yields a new, empty list on the result.
        for(GetPackageItemListResult.DataBean.PackageItemListBean.RowsBean data : rowsBeans){
            GetPackageItemListData.RedPackageData redPackageData = new GetPackageItemListData.RedPackageData();
            redPackageData.setStatus(data.getStatus());
            redPackageData.setSubheading(data.getSubheading());
            redPackageData.setTitle(data.getTitle());
            redPackageData.setRiverQuota(data.getRiverQuota());
            // The row's currency type fills the type field.
            redPackageData.setType(data.getCurrencyType());
            redPackageData.setPackageScope(data.getPackageScope());
            redPackageData.setValidityTime(data.getValidityTime());
            redPackageDataList.add(redPackageData);
        }
        packageListDatas.setRedPackageDataList(redPackageDataList);

        return packageListDatas;
    }
}
