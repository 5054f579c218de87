/*
 * Fetches a page of recommended shops and delivers the GetAppShopRecommendResult body to the
 * listener as received. Each request call builds its own GetAppShopRecommendCmd from size and
 * startNo. The callback forwards both outcomes to the inherited listener when it is non-null.
 */
package com.zalbelia.homedoapp.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.GetAppShopRecommendResult;
import com.zalbelia.homedoapp.net.http.GetAppShopRecommendCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class GetAppShopRecommendRequest extends BaseHttpRequest<GetAppShopRecommendResult>{

	private Context context;
	
	public GetAppShopRecommendRequest(Context context){
		this.context = context;
	}
	
	private RequestParams getParams(int size, int startNo){
		RequestParams params = new RequestParams();
		// These are the same two paging fields as in the product recommendation request, but
		// without a type. They are passed through putJson unchecked.
		params.putJson("size", size);
		params.putJson("startNo", startNo);
		return params;
	}
	
	private HttpCommand newHttpCommand(int size, int startNo){
		HttpCommand command = new GetAppShopRecommendCmd(context, getParams(size, startNo));
		command.setCallback(new NewBaseCallback<GetAppShopRecommendResult>() {

			@Override
			public void onSuccess(Response<GetAppShopRecommendResult> response) {
				if (mListener != null) {
					// The body is forwarded as it comes back; nothing is unwrapped or validated
					// here.
					mListener.onSuccess(response.body());
				}
			}
			
			@Override
			public void onFailed(String msg, int code) {
				if (mListener != null) {
					mListener.onFailed(msg, code);
				}
			}
		});
		return command;
	}
	
	public void request(int size, int startNo){
		newHttpCommand(size, startNo).execute();
	}
	
	
	
}
