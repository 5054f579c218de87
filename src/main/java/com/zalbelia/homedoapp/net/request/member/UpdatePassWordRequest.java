/*
 * Sends a password change for a mobile number together with a code: request builds a JSON body
 * from the three strings, wraps it in an UpdatePassWordCmd, and the command's callback forwards
 * the result or the error to the inherited mListener. mListener is read only when the response
 * arrives, so a listener that is still null at that point means the outcome is dropped.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.net.http.member.UpdatePassWordCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class UpdatePassWordRequest extends BaseHttpRequest<StringResult> {
	private Context mContext;

	public UpdatePassWordRequest(Context attrs) {
		this.mContext = attrs;
	}

	/**
	 * The three values go into the JSON body under fixed key names, and the server reads them by
	 * those names, so the keys must not be renamed.
	 */
	private RequestParams getParams(String code, String mobile, String password) {
		RequestParams params = new RequestParams();
		params.putJson("code", code);
		params.putJson("mobile", mobile);
		params.putJson("password", password);
		return params;
	}

	private HttpCommand newHttpCommand(String code, String mobile, String password) {
		HttpCommand command = new UpdatePassWordCmd(mContext, getParams(code, mobile, password));
		command.setCallback(new NewBaseCallback<StringResult>() {


			@Override
			public void onFailed(String errorMessge, int errorCode) {
				if (null != mListener) {
					mListener.onFailed(errorMessge, errorCode);
				}
			}

			@Override
			public void onSuccess(Response<StringResult> response) {
				if (null != mListener) {
					// The parsed body is passed on without a null check, so the listener receives
					// whatever Retrofit produced for this response.
					mListener.onSuccess(response.body());
				}

			}
		});
		return command;
	}

	public void request(String code, String mobile,String password) {
		newHttpCommand(code, mobile,password).execute();
	}
}
