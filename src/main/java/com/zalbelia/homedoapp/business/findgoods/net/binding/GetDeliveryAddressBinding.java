/*
 * Copies the delivery-address list of a GetDeliveryAddressResult into a new
 * GetDeliveryAddressData, one DataBean per entry in the same order. Only id, name and parentId
 * carry over, and parentId becomes a string.
 */
package com.zalbelia.homedoapp.business.findgoods.net.binding;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetDeliveryAddressData;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetDeliveryAddressResult;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

import java.util.ArrayList;
import java.util.List;

public class GetDeliveryAddressBinding implements  IUiDataBinding<GetDeliveryAddressData,GetDeliveryAddressResult>{
    private Context context;
    private GetDeliveryAddressResult mResult;
    public GetDeliveryAddressBinding(Context context,GetDeliveryAddressResult result) {
        this.context = context;
        this.mResult=result;
    }

    @Override
    public GetDeliveryAddressData getUiData() {
        GetDeliveryAddressData getDeliveryAddressData=new GetDeliveryAddressData();
        List<GetDeliveryAddressData.DataBean> dataBeanList=new ArrayList<>();
        // Both the result and its data list must be present, since neither is checked before use.
        // An empty list gives a wrapper holding an empty list.
        List<GetDeliveryAddressResult.DataBean> dataBeans = mResult.getData();
        for (int i = 0; i < dataBeans.size(); i++) {
            GetDeliveryAddressData.DataBean dataBean=new GetDeliveryAddressData.DataBean();
            dataBean.setId(dataBeans.get(i).getId());
            dataBean.setName(dataBeans.get(i).getName());
            // For example, a parentId of 7 is stored as "7".
            dataBean.setParentId(String.valueOf(dataBeans.get(i).getParentId()));
            dataBeanList.add(dataBean);
        }
        getDeliveryAddressData.setData(dataBeanList);
        return getDeliveryAddressData;
    }


}
