/*
 * Looks up the role data for one customer and passes the FindPeopleTypeBean body to the listener
 * unchanged. Unlike the sibling requests, it builds no RequestParams: GetUserRoleCmd gets null
 * params and receives the customer id as a separate constructor argument.
 */
package com.zalbelia.homedoapp.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.FindPeopleTypeBean;
import com.zalbelia.homedoapp.net.http.GetUserRoleCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class GetUserRoleRequest extends BaseHttpRequest<FindPeopleTypeBean> {
	private Context mContext;

	public GetUserRoleRequest(Context context) {
		mContext = context;
	}

	private HttpCommand newCommand(String CustomerId) {
		// The CustomerId goes to the command directly rather than through RequestParams. Each
		// requestRole call creates a new command.
		HttpCommand command = new GetUserRoleCmd(mContext, null, CustomerId);
		command.setCallback(new NewBaseCallback<FindPeopleTypeBean>() {

			@Override
			public void onSuccess(Response<FindPeopleTypeBean> response) {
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
	
	public void requestRole(String CustomerId){
		newCommand(CustomerId).execute();
	}

}
