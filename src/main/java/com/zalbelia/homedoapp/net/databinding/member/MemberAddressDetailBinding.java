/*
 * Maps a member address detail response onto one SelectAddressItemData for the address screen.
 * getUiData delegates to getData, which returns null when the result or its data is null and
 * otherwise copies recipient, phones, company, postcode, address, tag, default flag and the
 * province, city and area names and ids.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.DetailAddressResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SelectAddressItemData;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

/**
 * 详细会员地址数据
 */

public class MemberAddressDetailBinding implements IUiDataBinding<SelectAddressItemData,DetailAddressResult>{
    private Context context;
    private DetailAddressResult mResult;

    public MemberAddressDetailBinding(Context context, DetailAddressResult result){
        this.context = context;
        this.mResult = result;
    }

    @Override
    public SelectAddressItemData getUiData() {
        return getData();
    }

    private SelectAddressItemData getData(){
        if(mResult == null || mResult.getData() == null )
            return null;

        SelectAddressItemData businessData = new SelectAddressItemData();


        // 收货人姓名
        // 手机号
        // 城市
        // 城市id
        // 地址

        if(mResult == null || mResult.getData() == null )
            return businessData;

        businessData.setUserName(mResult.getData().getRecipient());
        businessData.setUserPhone(mResult.getData().getMobile());
        // The city name fills both useCitey and cityName.
        businessData.setUseCitey(mResult.getData().getCityName());
        // The area id is written three times: as text in distructId and useCityId, and as the raw
        // value in areaId; area id 1203 gives "1203" in both text fields.
        businessData.setDistructId(mResult.getData().getAreaId()+"");
        businessData.setUserCompany(mResult.getData().getCompany());
        businessData.setFixPhone(mResult.getData().getTelephone());
        businessData.setZipCode(mResult.getData().getPostCode());
        businessData.setDetailAdress(mResult.getData().getAddress());
        businessData.setAddressTag(mResult.getData().getTag());
        businessData.setIsDefuateAddress(mResult.getData().isDefaultAddress());
        businessData.setId(mResult.getData().getId()+"");
        businessData.setUseCityId(mResult.getData().getAreaId()+"");
        businessData.setRemoteLevel(mResult.getData().getRemoteLevel());
        businessData.setProvinceId(mResult.getData().getProvinceId());
        businessData.setCityId(mResult.getData().getCityId());
        businessData.setAreaId(mResult.getData().getAreaId());
        businessData.setProvinceName(mResult.getData().getProvinceName());
        businessData.setCityName(mResult.getData().getCityName());
        businessData.setAreaName(mResult.getData().getAreaName());
        return businessData;
    }
}
