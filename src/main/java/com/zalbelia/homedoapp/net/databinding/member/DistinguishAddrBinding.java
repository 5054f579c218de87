/*
 * Builds a SelectAddressItemData from one address list bean. It copies only the region ids and
 * names, the phone, the street address and the recipient, and getUiData builds a fresh item on
 * each call.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.UserAddressListResultNew;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SelectAddressItemData;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

public class DistinguishAddrBinding implements
		IUiDataBinding<SelectAddressItemData, UserAddressListResultNew.DataBean.ListBean> {

	private UserAddressListResultNew.DataBean.ListBean mResult;

	private Context mContext;

	public DistinguishAddrBinding(Context context,
								  UserAddressListResultNew.DataBean.ListBean mResult) {
		mContext = context;
		this.mResult = mResult;
	}

	/**
	 * mResult must be non-null, because every line reads it without a check. The id, account,
	 * email, default flag and postcode stay unset, unlike GetAddressSingleBinding.
	 */
	private SelectAddressItemData getData() {
		SelectAddressItemData data = new SelectAddressItemData();

		data.setCityId(mResult.getCityId());
		data.setCityName(mResult.getCityName());
		data.setUserPhone(mResult.getMobile());
		data.setProvinceId(mResult.getProvinceId());
		data.setProvinceName(mResult.getProvinceName());
		// The district id fills both the distruct id and the area id.
		data.setDistructId(mResult.getDistrictId());
		data.setAreaId(mResult.getDistrictId());
		data.setAreaName(mResult.getDistrictName());
		data.setDetailAdress(mResult.getAddress());
		data.setUserName(mResult.getRecipient());

		return data;
	}

	@Override
	public SelectAddressItemData getUiData() {
		return getData();
	}

}
