/*
 * Builds the paged home-improvement order list request through getBody(). It pairs the key names
 * with the status values that filter which orders come back.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 会员中心-我的家装-订单列表（全部订单，待确认，待支付，待发货，待收货，待评价，已完成，已取消）
 */
public class ProjectListCmd extends BaseHttpCmdJava {
	// key
	public static final String KEY_STATE = "orderStatus";
	/**
	 * Paging uses "page" and "pageSize", and KEY_ID sends its value under "keyWord".
	 */
	public static final String KEY_PAGE = "page";
	public static final String KEY_SIZE = "pageSize";
	public static final String KEY_ID = "keyWord";
	// value
	public static final String V_ORDER_STATUS_ALL = ""; // 全部订单
	/**
	 * Each status value is a single power of two (1, 2, 4 up to 64). The all-orders value is the
	 * empty string, not "0" as in RechargeResultCmd.
	 */
	public static final String V_ORDER_STATUS_CANCEL = "1"; // 已取消
	public static final String V_ORDER_STATUS_FINISH = "2"; // 已完成
	public static final String V_ORDER_STATUS_WAIT_DEAL = "4"; // 待确认
	public static final String V_ORDER_STATUS_WAIT_PAY = "8"; // 待支付
	public static final String V_ORDER_STATUS_WAIT_SEND = "16"; // 待发货
	public static final String V_ORDER_STATUS_WAIT_SURE = "32"; // 待收货
	public static final String V_ORDER_STATUS_WAIT_SETTLE = "64"; // 待评价

	public ProjectListCmd(Context context, RequestParams params) {
		super(context, params);
	}

	@Override
	public Call<?> getCall() {
		// The status, paging and keyword values all travel in the body from getBody().
		return getApiService().getProjectListResult(getBody());
	}

}
