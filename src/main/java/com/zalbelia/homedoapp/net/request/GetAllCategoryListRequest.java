/*
 * Requests the categories under a given parent id and hands the listener a list of CategoryBean
 * converted from the raw NewAllCategoryListResult. Each requestAllCategoryList call builds a new
 * GetAllCategoryListCmd, so each call is an independent request. Its callback forwards the outcome
 * to the listener inherited from BaseHttpRequest.
 */
package com.zalbelia.homedoapp.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.category.CategoryBean;
import com.zalbelia.homedoapp.business.findgoods.bean.category.NewAllCategoryListResult;
import com.zalbelia.homedoapp.business.findgoods.net.binding.AllCategoryListComplexBinding;
import com.zalbelia.homedoapp.net.http.GetAllCategoryListCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.List;

import retrofit2.Response;

/**
 * 
 * @Description 获取全部分类商品请求
 *
 */
public class GetAllCategoryListRequest extends BaseHttpRequest<List<CategoryBean>> {

	private Context mContext;

	public GetAllCategoryListRequest(Context context) {
		mContext = context;
	}
	
	private RequestParams getParams(String id){
		RequestParams params = new RequestParams();
		// The id string is sent as parentId unchanged, with no check for null or empty.
		params.putParams("parentId", id);
		return params;
	}
	
	private HttpCommand newCommand(String id){
		HttpCommand command = new GetAllCategoryListCmd(mContext, getParams(id));
		command.setCallback(new NewBaseCallback<NewAllCategoryListResult>() {

			@Override
			public void onSuccess(Response<NewAllCategoryListResult> response) {
				if (mListener != null) {
					// AllCategoryListComplexBinding turns the response body into the UI list. If
					// no listener is set, the response is discarded without conversion.
					mListener.onSuccess(new AllCategoryListComplexBinding(response.body(), mContext).getUiData());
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
	
	public void requestAllCategoryList(String id){
		newCommand(id).execute();
	}

}
