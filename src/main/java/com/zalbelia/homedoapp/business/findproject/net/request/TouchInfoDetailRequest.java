/*
 * Requests a ReceiveTouchPackageBeanNew through TouchInfoDetailCmd for a given touchState string
 * and forwards the result or failure to the listener inherited from BaseHttpRequest. The public
 * entry point is requestTouchPackage, which builds a new command and executes it on each call.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.user.ReceiveTouchPackageBeanNew;
import com.zalbelia.homedoapp.business.findproject.net.http.TouchInfoDetailCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class TouchInfoDetailRequest extends BaseHttpRequest<ReceiveTouchPackageBeanNew> {

	private Context context;
	public TouchInfoDetailRequest(Context context) {
		this.context = context;
	}
	private RequestParams getParams(String touchState) {
		RequestParams map = new RequestParams();

		// The argument arrives as touchState but is sent under the key "touchPage" through
		// putJson, with no null or empty check.
		map.putJson("touchPage", touchState);
		return map;
	}

	private HttpCommand newHttpCommand( String touchState) {
		HttpCommand command = new TouchInfoDetailCmd(this.context,getParams(touchState));
		command.setCallback(new NewBaseCallback<ReceiveTouchPackageBeanNew>() {
			@Override
			public void onFailed(String e, int type) {

				if (mListener != null) {
					mListener.onFailed(e, type);
				}
			}

			@Override
			public void onSuccess(Response<ReceiveTouchPackageBeanNew> obj) {

				if (mListener != null) {
					mListener.onSuccess(obj.body());
				}
			}
		});
		return command;
	}

	public void requestTouchPackage( String touchState) {
		newHttpCommand( touchState).execute();
	}
}
