/*
 * Asks the server for the button list and state of one order: getButtonAndStateInfo puts the order
 * id into the request, executes UserOrderButtonAndStateCmd, and forwards the OrderButtonListBean
 * or the error to mListener. mListener is read only when the response arrives, and a null listener
 * means the result is dropped.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.OrderButtonListBean;
import com.zalbelia.homedoapp.net.http.member.UserOrderButtonAndStateCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class UserOrderButtonAndStateRequest extends BaseHttpRequest<OrderButtonListBean> {
	private Context context;

	public UserOrderButtonAndStateRequest(Context context) {
		this.context = context;
	}

	private RequestParams getParams(String orderId) {
		RequestParams requestParams = new RequestParams();
		// orderId is added with putParams rather than putJson, as in UserOrderCancelCauseRequest,
		// so keep that call if the order id must stay where the command expects it.
		requestParams.putParams("orderId", orderId);
		return requestParams;
	}

	private HttpCommand newHttpCommand(String orderId) {
		HttpCommand command = new UserOrderButtonAndStateCmd(context, getParams(orderId));
		command.setCallback(new NewBaseCallback<OrderButtonListBean>() {
			@Override
			public void onFailed(String errorMessge, int errorCode) {
				if (null != mListener) {
					mListener.onFailed(errorMessge, errorCode);
				}
			}

			@Override
			public void onSuccess(Response<OrderButtonListBean> response) {
				if (null != mListener) {
					mListener.onSuccess(response.body());
				}

			}
		});
		return command;
	}

	public void getButtonAndStateInfo(String orderId) {
		newHttpCommand(orderId).execute();
	}
}
