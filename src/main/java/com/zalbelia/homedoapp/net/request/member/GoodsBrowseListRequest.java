/*
 * Fetches one page of items and hands the listener a List of BrowseHistroyItemData instead of the
 * GoodsBrowseListResult body. requestMemBrowse builds pageNum and pageSize parameters, wraps them
 * in a GoodsBrowseListCmd and executes it. On success GoodsBrowseListModelBinding turns the body
 * into the list, and on failure the message and code pass through unchanged.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.BrowseHistroyItemData;
import com.zalbelia.homedoapp.bean.member.GoodsBrowseListResult;
import com.zalbelia.homedoapp.net.databinding.member.GoodsBrowseListModelBinding;
import com.zalbelia.homedoapp.net.http.member.GoodsBrowseListCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.List;

import retrofit2.Response;

public class GoodsBrowseListRequest  extends BaseHttpRequest<List<BrowseHistroyItemData>> {

	private Context context;

	public GoodsBrowseListRequest(Context context){
		this.context = context;
	}

	/**
	 * These use the same keys as the shop list request, so page 3 with 15 per page sends pageNum=3
	 * and pageSize=15.
	 */
	private RequestParams getParams(int pageNo,int numPerPage){
		RequestParams params = new RequestParams();
		params.putParams("pageNum", pageNo);
		params.putParams("pageSize", numPerPage);
		return params;
	}

	private HttpCommand newMemBrowseCommand(int pageNo,int numPerPage){
		RequestParams params = getParams(pageNo, numPerPage);
		HttpCommand cmd = new GoodsBrowseListCmd(context,params);
		cmd.setCallback(new NewBaseCallback<GoodsBrowseListResult>() {
			@Override
			public void onSuccess(Response<GoodsBrowseListResult> response) {
				if (mListener != null) {
					// The binding is built and read only when a listener exists, so no conversion
					// work is done otherwise.
					mListener.onSuccess(new GoodsBrowseListModelBinding(context, response.body()).getUiData());
				}
			}

			@Override
			public void onFailed(String msg, int errorCode) {
				if (mListener != null) {
					mListener.onFailed(msg, errorCode);
				}
			}
		});
		return cmd;
	}


	public void requestMemBrowse(int pageNo,int numPerPage){
		HttpCommand cmd = newMemBrowseCommand(pageNo, numPerPage);
		cmd.execute();
	}
}
