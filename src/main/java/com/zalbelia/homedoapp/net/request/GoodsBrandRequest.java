/*
 * Queries brand information for one goods id and forwards the GoodsBrandBean body to the listener
 * as received. Each requestGoodsBrand call creates a new GoodsBrandCmd with the id packed into
 * RequestParams.
 */
package com.zalbelia.homedoapp.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.GoodsBrandBean;
import com.zalbelia.homedoapp.net.http.GoodsBrandCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class GoodsBrandRequest extends BaseHttpRequest<GoodsBrandBean>{

	Context context;
	public GoodsBrandRequest(Context context){
		this.context = context;
	}
	
	private RequestParams getParams(long id){
		RequestParams params = new RequestParams();
		// The long id is stored with putParams under the key id, with no check for zero or
		// negative values.
		params.putParams("id", id);
		return params;
	}

	private HttpCommand newHttpCompand(long id){
		HttpCommand command = new GoodsBrandCmd(context, getParams(id));
		command.setCallback(new NewBaseCallback<GoodsBrandBean>(){

			@Override
			public void onSuccess(Response<GoodsBrandBean> response) {
				if (mListener != null) {
					// Both outcomes are dropped when no listener is set.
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
	
	/**
	 * 查询商品品牌信息
	 * @param id
	 */
	public void requestGoodsBrand(long id){
		newHttpCompand(id).execute();
	}
}
