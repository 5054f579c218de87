/*
 * Fetches recommended goods for a sku and hands the GoodsDetailRecommendGoodsList body to the
 * listener unchanged. The caller supplies a GoodsDetailRecommendHolder carrying size, start number
 * and sku id. getParams copies these into RequestParams under key constants defined on
 * GoodsDetailRecommendCmd, and each call builds and executes one command.
 */
package com.zalbelia.homedoapp.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.GoodsDetailRecommendHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GoodsDetailRecommendGoodsList;
import com.zalbelia.homedoapp.net.http.GoodsDetailRecommendCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class GoodsDetailRecommendRequest extends BaseHttpRequest<GoodsDetailRecommendGoodsList> {

	private Context mContext;

	public GoodsDetailRecommendRequest(Context context) {
		mContext = context;
	}

	private RequestParams getParams(GoodsDetailRecommendHolder holder) {
		RequestParams params = new RequestParams();
		// The holder's values are read here, when the command is built, so changing the holder
		// afterwards does not alter a request already created. A null holder throws here, before
		// any request is sent.
		params.putJson(GoodsDetailRecommendCmd.K_SIZE, holder.getSize());
		params.putJson(GoodsDetailRecommendCmd.K_START_NO, holder.getStartNo());
		params.putJson(GoodsDetailRecommendCmd.K_SKU_ID, holder.getSkuId());
		return params;
	}

	private HttpCommand newHttpCommand(GoodsDetailRecommendHolder holder) {
		HttpCommand command = new GoodsDetailRecommendCmd(mContext,
				getParams(holder));
		command.setCallback(new NewBaseCallback<GoodsDetailRecommendGoodsList>() {

			@Override
			public void onSuccess(Response<GoodsDetailRecommendGoodsList> response) {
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

	/**
	 * 获取好货推荐商品
	 * 
	 * @param holder
	 */
	public void requestGoodsList(GoodsDetailRecommendHolder holder) {
		// Each call builds and executes a separate command, so pages requested one after another
		// are independent requests that report to the same listener.
		newHttpCommand(holder).execute();
	}

}
