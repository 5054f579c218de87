/*
 * Builds the paged recharge-detail list request through getBody(), with a status filter.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

//会员中心-账户明细-充值明细
public class RechargeResultCmd extends BaseHttpCmdJava {
	//key
	public static final String KEY_STATE="status";
	/**
	 * The page key is "index" and the status key is "status", unlike the "page" and "orderStatus"
	 * keys in ProjectListCmd.
	 */
	public static final String KEY_PAGE="index";
	public static final String KEY_SIZE="pageSize";
	//value
	public static final String V_ORDER_STATUS_ALL = "0";  //全部订单 
	/**
	 * The all value is "0", while the others are 1, 2 and 4, so an empty status does not mean all
	 * here.
	 */
	public static final String V_ORDER_STATUS_CANCEL = "1";  //已取消
	public static final String V_ORDER_STATUS_FINISH = "2";  //已完成
	public static final String V_ORDER_STATUS_WAIT_DEAL = "4";  //已处理,待审核


	public RechargeResultCmd(Context context, RequestParams params) {
		super(context, params);
	}
	
	@Override
	public Call<?> getCall() {
		// Status and paging values travel together in the getBody() result.
		return getApiService().postForward_getRechargeResult(getBody());
	}

}
