/*
 * Requests GuideQuickBean data with no parameters and passes the response body to the inherited
 * listener unchanged. Failures are forwarded with their message and code.
 */
package com.zalbelia.homedoapp.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.GuideQuickBean;
import com.zalbelia.homedoapp.net.http.GuideQuickCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class GuideQuickRequest extends BaseHttpRequest<GuideQuickBean> {

	private Context context;
	
	public GuideQuickRequest(Context context) {
		this.context = context;
	}
	
	private HttpCommand newHttpCommand(){
		// GuideQuickCmd receives null instead of a RequestParams, whereas GetBandListRequest
		// passes an empty one.
		HttpCommand command = new GuideQuickCmd(context, null);
		command.setCallback(new NewBaseCallback<GuideQuickBean>() {
			
			@Override
			public void onSuccess(Response<GuideQuickBean> response) {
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
	
	/**
	 * 快速导航
	 */
	public void requestGuideQuick(){
		// A new command is built on every call. Nothing prevents overlapping calls, and each of
		// them reports to the same listener.
		newHttpCommand().execute();
	}
	
	

}
