/*
 * Fetches survey data for the user: requestUserSury executes UserSurverCmd with an empty
 * RequestParams and reports the UserSurverResult or the error to the NewsListener registered
 * through setNewsListener. The inherited mListener is not used, and a null newsListener means the
 * response is dropped.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.UserSurverResult;
import com.zalbelia.homedoapp.net.http.member.UserSurverCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class UserSuryRequest extends BaseHttpRequest<UserSurverResult> {
	private Context context;
	private NewsListener newsListener;

	public UserSuryRequest(Context context) {
		this.context = context;
	}

	/**
	 * This is always empty, because the request carries no parameters, but an object is still
	 * passed, unlike the null used in UserPageDialogRequest.
	 */
	private RequestParams getParams() {
		RequestParams requestParams = new RequestParams();
		return requestParams;
	}

	private HttpCommand newHttpCommand() {
		HttpCommand command = new UserSurverCmd(context, getParams());
		command.setCallback(new NewBaseCallback<UserSurverResult>() {
			@Override
			public void onFailed(String errorMessge, int errorCode) {
				if (newsListener != null) {
					newsListener.onFailed(errorMessge, errorCode);
				}
			}

			@Override
			public void onSuccess(Response<UserSurverResult> response) {
				if (newsListener != null) {
					// The body is forwarded without a null check.
					newsListener.onSuccess(response.body());
				}
			}
		});
		return command;
	}


	public void requestUserSury() {
		newHttpCommand().execute();
	}

	public void setNewsListener(NewsListener newsListener) {
		this.newsListener = newsListener;
	}

	public interface NewsListener {

		void onFailed(String errorMessge, int errorCode);

		void onSuccess(UserSurverResult userSurverResult);
	}
}
