/*
 * Turns a withdrawal detail response into a TixianInfoBean for display, flattening the data object
 * into text fields.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import com.zalbelia.homedoapp.bean.member.GetDepositCashDetailResult;
import com.zalbelia.homedoapp.bean.member.TixianInfoBean;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

public class GetDepositCashDetailBinding implements
		IUiDataBinding<TixianInfoBean, GetDepositCashDetailResult> {

	private GetDepositCashDetailResult mResult;

	public GetDepositCashDetailBinding(GetDepositCashDetailResult result) {
		this.mResult = result;
	}

	@Override
	public TixianInfoBean getUiData() {
		// A bean is always returned; if the result or its data is null, every field stays at its
		// default.
		TixianInfoBean tixianInfo = new TixianInfoBean();
		if (mResult != null && mResult.getData() != null) {
			tixianInfo.setRemark(mResult.getData().getRemark());
			tixianInfo.setBankName(mResult.getData().getBankName());// 开户行
			tixianInfo.setAccountNumber(mResult.getData().getAccountNumber());// 开户账号
			// Appending "" turns the amount into its string form, so a double of 150.5 becomes
			// "150.5".
			tixianInfo.setApplyAmount(mResult.getData().getApplyAmount() + "");// 申请提取金额
			// The record's id serves as the application number and is converted to text the same
			// way.
			tixianInfo.setApplyId(mResult.getData().getId() + "");// 申请单号
			tixianInfo.setApplyPerson(mResult.getData().getApplyName());// 申请人
			tixianInfo.setApplyTime(mResult.getData().getApplyTime());// 申请时间
			// The balance amount is turned into text in the same way.
			tixianInfo.setBalanceAmount(mResult.getData().getBalanceAmount() + "");// 可提取的金额
			tixianInfo.setBalanceChangeedTime(mResult.getData().getBalanceChangeedTime());// 零钱变动时间
			tixianInfo.setCompanyName(mResult.getData().getCompanyName());// 公司名称
			tixianInfo.setNotPassReason(mResult.getData().getReason());// 未通过原因
			tixianInfo.setPayType(mResult.getData().getPayType());//打款方式
			tixianInfo.setStatus(mResult.getData().getStatus());// 申请状态
			tixianInfo.setAccountName(mResult.getData().getAccountName());// 开户名
		}
		return tixianInfo;
	}

}
