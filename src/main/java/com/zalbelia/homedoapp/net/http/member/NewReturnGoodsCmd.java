/*
 * Builds the return-or-exchange application request and sends RequestParams through
 * getArraysBody(). The constants are its keys: the order id, four lists (bundles, products,
 * product pictures, waybill pictures), a reason code, contact details and several two-valued
 * flags.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 申请退货
 * 
 * 
 */
public class NewReturnGoodsCmd extends BaseHttpCmdJava {
	public static final String RETRUN_ORDERID = "orderId"; // 订单id
	/**
	 * Four keys name lists, and the call reads getArraysBody() rather than getBody(), which the
	 * single-value commands use.
	 */
	public static final String RETRUN_TAOCANLIST = "setMealInfoList"; // 套餐
	public static final String RETRUN_PRODUCTLIST = "productList"; // 商品
	public static final String RETRUN_PRODUCT_PICLIST = "productUrlList"; // 商品图片
	public static final String RETRUN_TRANSPORTATION_PICLIST = "transportationUrlList"; // 运单图片
	public static final String RETRUN_RETURN_TYPE = "returnType"; // 退货类型：1 -- 未开箱
																	// 2 -- 已开箱，未验收
																	// 3--已验收，无质量问题
																	// 4--已验收，有质量问题
																	// 5--商家发错货
																	// 6--缺货
																	// 7--货延迟到货
																	// 8--其他
	public static final String RETRUN_REMARK = "remark"; // 备注
	/**
	 * This flag and the two on the lines after use 1 for yes and 2 for no, so a value of 0 matches
	 * neither choice.
	 */
	public static final String RETRUN_IS_REPORT = "isSurveyRepor"; // 是否需要检测报告：1是2否
	public static final String RETRUN_IS_INVOICE = "isInvoice"; // 是否需要发票：1是2否
	public static final String RETRUN_USER_NAME = "recipientName"; // 收件人姓名
	public static final String RETRUN_ADDRESS = "address"; // 详细地址
	public static final String RETRUN_MOBILE = "mobile"; // 手机号码
	public static final String RETRUN_RETURN_OR_EXCHANGE = "type"; // 是退货还是换货 1-退货 2-换货
	public static final String RETRUN_IS_TO_ZJB_ACCOUNT = "isRefundManner"; // 是否要转到之家币 1:是 2:否

	public NewReturnGoodsCmd(Context context, RequestParams params) {
		super(context, params);
	}

	@Override
	public Call<?> getCall() {
		// Every key above is read from this one array body.
		return getApiService().returnGoods(getArraysBody());

	}

}
