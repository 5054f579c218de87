/*
 * Fetches the cancel causes for an order: requestNewsData copies every entry of the caller's map
 * into the request, runs UserOrderCancelCauseCmd, and reports to the NewsListener set through
 * setNewsListener instead of mListener. The caller decides every key and value, and nothing is
 * added or checked here.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.UserOrderCanelCauseBean;
import com.zalbelia.homedoapp.net.http.member.UserOrderCancelCauseCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.Map;

import retrofit2.Response;

public class UserOrderCancelCauseRequest extends BaseHttpRequest<UserOrderCanelCauseBean> {
	private Context context;
	private NewsListener newsListener;

	public UserOrderCancelCauseRequest(Context context) {
		this.context = context;
	}

	/**
	 * Each map entry becomes one parameter with the same key and value, in the map's own iteration
	 * order. An empty map sends no parameters, and a null map throws a NullPointerException at
	 * entrySet.
	 */
	private RequestParams getParams(Map<String, Object> paramsMap) {
		RequestParams requestParams = new RequestParams();
		for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
			requestParams.putParams(entry.getKey(), entry.getValue());
		}
		return requestParams;
	}
	private HttpCommand newHttpCommand(Map<String, Object> paramsMap) {
		HttpCommand command = new UserOrderCancelCauseCmd(context, getParams(paramsMap));
		command.setCallback(new NewBaseCallback<UserOrderCanelCauseBean>() {
			@Override
			public void onFailed(String errorMessge, int errorCode) {
				if (newsListener != null) {
					newsListener.onFailed(errorMessge, errorCode);
				}
			}

			@Override
			public void onSuccess(Response<UserOrderCanelCauseBean> response) {
				if (newsListener != null) {
					newsListener.onSuccess(response.body());
				}
			}
		});
		return command;
	}


	public void requestNewsData(Map<String, Object> paramsMap ) {
		newHttpCommand( paramsMap).execute();
	}

	public void setNewsListener(NewsListener newsListener) {
		this.newsListener = newsListener;
	}

	/**
	 * Declared separately from UserSuryRequest.NewsListener; it has the same two methods but a
	 * different result type, so the two cannot be swapped.
	 */
	public interface NewsListener {

		void onFailed(String errorMessge, int errorCode);

		void onSuccess(UserOrderCanelCauseBean userChooseTheoriginBean);
	}
}
