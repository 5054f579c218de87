/*
 * Fetches data for a dialog on the user page: getUserPageDialog runs UserPageDialogCmd without
 * parameters and passes the StringResult to mListener.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.net.http.member.UserPageDialogCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class UserPageDialogRequest extends BaseHttpRequest<StringResult> {
	private Context context;

	public UserPageDialogRequest(Context context) {
		this.context = context;
	}


	public void getUserPageDialog() {
		// No parameters are built here; the command receives null rather than an empty
		// RequestParams.
		HttpCommand command = new UserPageDialogCmd(context, null);
		command.setCallback(new NewBaseCallback<StringResult>() {
			@Override
			public void onFailed(String errorMessge, int errorCode) {
				if (null != mListener) {
					mListener.onFailed(errorMessge, errorCode);
				}
			}

			@Override
			public void onSuccess(Response<StringResult> response) {
				// Success is reported only when both the body and its data are non-null. Otherwise
				// the callback ends quietly, so mListener gets neither onSuccess nor onFailed.
				if (response.body()!=null&&response.body().getData()!=null){
					if (null != mListener) {
						mListener.onSuccess(response.body());
					}
				}


			}
		});

		command.execute();
	}



}
