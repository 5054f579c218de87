/*
 * Fetches one page of recommended products and passes the MainRecommendGoodsResult body to the
 * listener unchanged. Each request call packs size, startNo and type into a new
 * GetAppProductRecommendCmd. The callback forwards success or failure to the inherited listener
 * only when one is set.
 */
package com.zalbelia.homedoapp.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.MainRecommendGoodsResult;
import com.zalbelia.homedoapp.net.http.GetAppProductRecommendCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class GetAppProductRecommendRequest extends BaseHttpRequest<MainRecommendGoodsResult> {

	private Context context;

	public GetAppProductRecommendRequest(Context context){
		this.context = context;
	}

	private RequestParams getParams(int size, int startNo, int type){
		RequestParams params = new RequestParams();
		// All three values are added with putJson, not with putParams as in the category requests.
		// There is no range check, so zero or negative values are sent as given.
		params.putJson("size", size);
		params.putJson("startNo", startNo);
		params.putJson("type", type);
		return params;
	}

	private HttpCommand newHttpCommand(int size, int startNo, int type){
		HttpCommand command = new GetAppProductRecommendCmd(context, getParams(size, startNo, type));
		command.setCallback(new NewBaseCallback<MainRecommendGoodsResult>() {

			@Override
			public void onSuccess(Response<MainRecommendGoodsResult> response) {
				if (mListener != null) {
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
	
	public void request(int size, int startNo, int type){
		newHttpCommand(size, startNo, type).execute();
	}

}
