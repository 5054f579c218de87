/*
 * Updates a message notice for an order. request sends the order id and an identity code as JSON
 * parameters through an UpdateMessageNoticeCmd. It then returns the StringResult body or the error
 * message and code to the listener.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.net.http.member.UpdateMessageNoticeCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class UpdateMessageNoticeRequest extends BaseHttpRequest<StringResult> {
	private Context context;
	
	public UpdateMessageNoticeRequest(Context context) {
		this.context = context;
	}
	
	public void request(String orderId, int identity) {
		// Neither argument is checked, so a null or empty orderId is sent as given.
		HttpCommand cmd = newHttpCommand(orderId, identity);
		cmd.execute();
	}
	
	private HttpCommand newHttpCommand(String orderId, int identity) {
		HttpCommand cmd = new UpdateMessageNoticeCmd(context, getParams(orderId, identity));
		cmd.setCallback(new NewBaseCallback<StringResult>() {
			
			@Override
			public void onSuccess(Response<StringResult> response) {
				if(mListener != null) {
					mListener.onSuccess(response.body());
				}
			}
			
			@Override
			public void onFailed(String errorMsg, int errorCode) {
				if(mListener != null) {
					mListener.onFailed(errorMsg, errorCode);
				}
			}
		});
		return cmd;
	}
	
	private RequestParams getParams(String orderId, int identity) {
		RequestParams params = new RequestParams();
		params.putJson("orderId", orderId);
		// identity is an int passed through unchanged; this code does not limit its allowed
		// values.
		params.putJson("identity", identity);
		return params;
	}
}
