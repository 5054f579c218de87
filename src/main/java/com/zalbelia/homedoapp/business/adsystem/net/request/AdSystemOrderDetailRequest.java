/*
 * Fetches the details of one advertising order. request puts the order number into plain request
 * parameters under "orderNo", not into a JSON "request" object as the sibling requests do. It
 * sends them through AdSystemOrderDetailCmd and forwards the response body or the failure to
 * mListener.
 */
package com.zalbelia.homedoapp.business.adsystem.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemOrderDetailResponse;
import com.zalbelia.homedoapp.business.adsystem.net.http.AdSystemOrderDetailCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 功能描述： 广告订单详情请求
 */
public class AdSystemOrderDetailRequest extends BaseHttpRequest<AdSystemOrderDetailResponse> {

	private Context context;
	public AdSystemOrderDetailRequest(Context context){
		this.context = context;
	}

	/**
	 * 功能描述：根据网络请求接口生成请求命令
	 */
	private HttpCommand getHttpCommand(String orderNo) {
		RequestParams params = getParams(orderNo);

		HttpCommand httpCommand = new AdSystemOrderDetailCmd(context,params);
		httpCommand.setCallback(new NewBaseCallback<AdSystemOrderDetailResponse>() {
			@Override
			public void onFailed(String msg, int responseCode) {
				if(mListener != null){
					mListener.onFailed(msg, responseCode);
				}
			}
			@Override
			public void onSuccess(Response<AdSystemOrderDetailResponse> response) {
				// The body is read before the listener check, but it is delivered only when
				// mListener is non-null.
				AdSystemOrderDetailResponse responseHolder = response.body();
				if(mListener != null){
					mListener.onSuccess(responseHolder);
				}
			}
		});
		return httpCommand;
	}
	
	/**
	 * 功能描述：网络请求所需要的参数
	 */
	private RequestParams getParams(String orderNo) {
		RequestParams params = new RequestParams();
		// The order number is added with no null or empty check, so whatever the caller passes
		// goes to putParams as is.
		params.putParams("orderNo", orderNo);
		return params;
	}

	public void request(String orderNo){
		getHttpCommand(orderNo).execute();
	}
	
}
