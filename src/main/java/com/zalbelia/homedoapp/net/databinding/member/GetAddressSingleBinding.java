/*
 * Maps one address bean onto a SelectAddressItemData with the same fields GetAddressBinding sets
 * per item, except identiy. getUiData creates a new item on each call.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.UserAddressListResultNew;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SelectAddressItemData;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

public class GetAddressSingleBinding implements
		IUiDataBinding<SelectAddressItemData, UserAddressListResultNew.DataBean.ListBean> {

	private UserAddressListResultNew.DataBean.ListBean mResult;

	private Context mContext;

	public GetAddressSingleBinding(Context context, UserAddressListResultNew.DataBean.ListBean mResult) {
		mContext = context;
		this.mResult = mResult;
	}

	/**
	 * mResult must be non-null; it is read without a check, so null throws NullPointerException on
	 * the first getter.
	 */
	private SelectAddressItemData getData() {
		SelectAddressItemData data = new SelectAddressItemData();

		data.setId(mResult.getDaid());
		data.setAccoutId(mResult.getAccountId());
		data.setCityId(mResult.getCityId());
		data.setCityName(mResult.getCityName());
		data.setEmail(mResult.getEmail());
		// Only the string "true", ignoring case, sets the default flag; "1" or null give false.
		data.setIsDefuateAddress(Boolean.parseBoolean(mResult.getIsDefault()));
		data.setUserPhone(mResult.getMobile());
		data.setFixPhone(mResult.getTelephone());
		data.setProvinceId(mResult.getProvinceId());
		data.setProvinceName(mResult.getProvinceName());
		data.setAddressTag(mResult.getTag());
		data.setUserCompany(mResult.getCompany());
		data.setRemoteLevel(mResult.getRemoteLevel());
		// The district id feeds both the distruct id and the area id, so the two always match.
		data.setDistructId(mResult.getDistrictId());
		data.setAreaId(mResult.getDistrictId());
		data.setAreaName(mResult.getDistrictName());
		data.setDetailAdress(mResult.getAddress());
		data.setUserName(mResult.getRecipient());
		data.setZipCode(mResult.getPostcode());

		return data;
	}

	@Override
	public SelectAddressItemData getUiData() {
		return getData();
	}

}
