/*
 * Converts a list of address beans into SelectAddressItemData items for the UI, one per bean and
 * in the same order. getUiData rebuilds the whole list from the stored beans on each call.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.UserAddressListResultNew;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SelectAddressItemData;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

import java.util.ArrayList;
import java.util.List;

public class GetAddressBinding implements
		IUiDataBinding<List<SelectAddressItemData>, List<UserAddressListResultNew.DataBean.ListBean>> {

	private List<UserAddressListResultNew.DataBean.ListBean> mResult;

	private Context mContext;

	public GetAddressBinding(Context context,
							 List<UserAddressListResultNew.DataBean.ListBean> mResult) {
		mContext = context;
		this.mResult = mResult;
	}

	private List<SelectAddressItemData> getData() {

		// The result is never null: a null or empty input yields an empty list.
		List<SelectAddressItemData> datas = new ArrayList<>();

		if (mResult != null && mResult.size() > 0) {
			for (UserAddressListResultNew.DataBean.ListBean bean : mResult) {
				SelectAddressItemData data = new SelectAddressItemData();
				data.setId(bean.getDaid());
				data.setAccoutId(bean.getAccountId());
				data.setCityId(bean.getCityId());
				data.setCityName(bean.getCityName());
				data.setEmail(bean.getEmail());
				// Boolean.parseBoolean gives true only for "true" in any letter case, so "1",
				// "yes" or null mark the address as not default.
				data.setIsDefuateAddress(Boolean.parseBoolean(bean.getIsDefault()));
				data.setUserPhone(bean.getMobile());
				data.setFixPhone(bean.getTelephone());
				data.setProvinceId(bean.getProvinceId());
				data.setProvinceName(bean.getProvinceName());
				data.setAddressTag(bean.getTag());
				data.setUserCompany(bean.getCompany());
				data.setRemoteLevel(bean.getRemoteLevel());
				// The district id is copied into both the distruct id and the area id fields.
				data.setDistructId(bean.getDistrictId());
				data.setAreaId(bean.getDistrictId());
				data.setAreaName(bean.getDistrictName());
				data.setDetailAdress(bean.getAddress());
				data.setUserName(bean.getRecipient());
				data.setZipCode(bean.getPostcode());
				// Identiy is copied here but not by GetAddressSingleBinding.
				data.setIdentiy(bean.getIdentiy());
				datas.add(data);
			}

		}

		return datas;
	}

	@Override
	public List<SelectAddressItemData> getUiData() {

		return getData();
	}

}
