/*
 * Converts a user info response into a UserInfoItemData. As a side effect, it pushes the same user
 * data into the H5SendDataConfig and UserInfoConfig singletons. These side effects happen only
 * when the response holds data, and they run again on every getUiData call.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.bean.member.GetUserInfoResult;
import com.zalbelia.homedoapp.bean.member.UserInfoItemData;
import com.zalbelia.homedoapp.config.H5SendDataConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

public class GetMemberModelBinding implements
		IUiDataBinding<UserInfoItemData, GetUserInfoResult> {

	private GetUserInfoResult mResult;

	private Context mContext;

	public GetMemberModelBinding(Context context, GetUserInfoResult mResult) {
		mContext = context;
		this.mResult = mResult;
	}

	/**
	 * mResult itself must be non-null. When its data is null, the item comes back empty and
	 * neither config is touched.
	 */
	private UserInfoItemData getData() {
		UserInfoItemData data = new UserInfoItemData();

		if (mResult.getData() != null) {
			if (mResult.getData() != null) {
				// The configs are updated before the item is filled, so code reading them sees
				// this response even if the returned item is never used.
				H5SendDataConfig.getInstance(mContext).setUserInfoData(mResult.getData());
				GetUserInfoResult.DataBean userData = mResult.getData();
				// A partner type other than 0 marks a city partner (CityPartnerActivity reads it).
				UserInfoConfig.getInstance(mContext).setPartner(!TextUtils.isEmpty(userData.getPartnerType())
						&& !"0".equals(userData.getPartnerType()));
				// Appending "" gives the account id as text.
				data.setAccountId(userData.getAccountId() +"");
				data.setAddress(userData.getAddress());
				data.setEmail(userData.getEmail());
				data.setStatusFlag(userData.getStatusFlag());
				data.setGender(userData.getGender() );
				data.setIdCardName(userData.getIdCardNumber());
				data.setIdCardPic(userData.getIdCardFileName());
				data.setMobile(userData.getMobile());
				data.setNickName(userData.getNickName());
				data.setRealName(userData.getRealName());
				// The file name is stored both as the picture url and, below, as the file name.
				data.setUrlPic(userData.getFileName());
				data.setProvinceId(userData.getProvinceId());
				data.setProvinceName(userData.getProvinceName());
				data.setCityId(userData.getCityId());
				data.setCityName(userData.getCityName());
				data.setAreaId(userData.getAreaId());
				data.setAreaName(userData.getAreaName());
				data.setUserName(userData.getUserName());
				data.setRecommand(userData.getRecommended());
				data.setVipCode(userData.getVipCode());
				data.setTagVip(userData.getTagVip());
				data.setFileName(userData.getFileName());
				data.setIcon(userData.getIcon());
				data.setWriterText(userData.getWriterText());
				data.setEmailStatus(userData.getEmailStatus());
			}
		}

		return data;
	}

	@Override
	public UserInfoItemData getUiData() {
		return getData();
	}

}
