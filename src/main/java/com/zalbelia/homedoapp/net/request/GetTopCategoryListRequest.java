/*
 * Requests the top-level category list for a calling screen and hands the listener a List of
 * CategoryBean that TopCategoryListBinding builds from a TopCategoryListResult. The caller is
 * identified by an int sent as callType. Each requestTopCategoryList call issues a fresh
 * GetTopCategoryListCmd.
 */
package com.zalbelia.homedoapp.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.category.CategoryBean;
import com.zalbelia.homedoapp.business.findgoods.bean.category.TopCategoryListResult;
import com.zalbelia.homedoapp.net.databinding.TopCategoryListBinding;
import com.zalbelia.homedoapp.net.http.GetTopCategoryListCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.List;

import retrofit2.Response;

/**
 * 
 * @Description 获取顶部分类商品请求
 * 
 */
public class GetTopCategoryListRequest extends BaseHttpRequest<List<CategoryBean>> {

	private Context mContext;
	/**来源：首页*/
	public static final int TYPE_HOME = 1;
	/**来源：突破一下*/
	public static final int TYPE_CUSTOM_BUY = 2;
	/**来源：发现页面*/
	public static final int TYPE_FIND = 3;
	public GetTopCategoryListRequest(Context context) {
		mContext = context;
	}
	
	private RequestParams getParams(int type){
		RequestParams params = new RequestParams();
		// The type is forwarded as callType without validation. Values other than TYPE_HOME,
		// TYPE_CUSTOM_BUY and TYPE_FIND (1, 2, 3) reach the server as given.
		params.putParams("callType", type);
		return params;
	}
	
	private HttpCommand newCommand(int type){
		HttpCommand command = new GetTopCategoryListCmd(mContext, getParams(type));
		command.setCallback(new NewBaseCallback<TopCategoryListResult>() {

			@Override
			public void onSuccess(Response<TopCategoryListResult> response) {
				if (mListener != null) {
					// The binding needs mContext as well as the body. It is built only when a
					// listener exists to receive the result.
					mListener.onSuccess(new TopCategoryListBinding(response.body(), mContext).getUiData());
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
	
	public void requestTopCategoryList(int type){
		newCommand(type).execute();
	}

}
