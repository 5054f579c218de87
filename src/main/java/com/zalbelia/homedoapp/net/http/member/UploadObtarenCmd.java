/*
 * Builds the upload request for event information through getBody(). Its keys cover type, price,
 * unit-type JSON, a fixed platform value, event, product and promotion ids, anonymity and a JSON
 * string.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 上传事件信息接口
 */
public class UploadObtarenCmd extends BaseHttpCmdJava {
	public static final String K_TYPE = "type";
	public static final String K_PRICE = "price";
	public static final String K_UNITTYPEJSON = "unitTypeJson";
	/**
	 * Its comment marks this value as fixed, so callers are expected to send the same value on
	 * every request.
	 */
	public static final String K_PLATFORM_EXTRA = "platformExtra";//固定参数
	public static final String K_EVENTID = "eventId";//事件id
	public static final String K_ANONYMITY = "anonymity";//匿名
	public static final String K_PRODUCTID = "productId";//产品id
	public static final String K_PROMOTIONID = "promotionId";//促销id
	/**
	 * K_UNITTYPEJSON and K_JSONSTRING both carry JSON as a string value inside the body.
	 */
	public static final String K_JSONSTRING = "jsonString";
	
	public UploadObtarenCmd(Context context, RequestParams params) {
		super(context, params);
	}

	@Override
	protected Call<?> getCall() {
		// All keys above are read from the single getBody() result.
		return getApiService().uploadObtarenInfo(getBody());
	}

}
